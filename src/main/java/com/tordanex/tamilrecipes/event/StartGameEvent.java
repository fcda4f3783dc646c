package com.tordanex.tamilrecipes.event;

/**
 * Posted when the dashboard's start label is tapped.
 */
public class StartGameEvent {
}
