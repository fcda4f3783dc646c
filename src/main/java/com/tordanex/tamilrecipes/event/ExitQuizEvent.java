package com.tordanex.tamilrecipes.event;

/**
 * Posted when the next control of an answered question is tapped.
 */
public class ExitQuizEvent {
}
