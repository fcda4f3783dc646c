package com.tordanex.tamilrecipes.event;

/**
 * Posted when the results screen's home control is tapped.
 */
public class HomeEvent {
}
