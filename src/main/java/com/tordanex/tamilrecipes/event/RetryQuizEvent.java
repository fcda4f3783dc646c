package com.tordanex.tamilrecipes.event;

/**
 * Posted when the results screen's retry control is tapped.
 */
public class RetryQuizEvent {
}
