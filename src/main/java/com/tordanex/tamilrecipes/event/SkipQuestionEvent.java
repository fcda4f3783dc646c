package com.tordanex.tamilrecipes.event;

/**
 * Posted when the skip icon of a question is tapped.
 */
public class SkipQuestionEvent {
}
