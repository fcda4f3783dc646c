package com.tordanex.tamilrecipes.event;

/**
 * Posted when the quiz questions have been loaded into the playlist.
 */
public class QuizLoadedEvent {
}
