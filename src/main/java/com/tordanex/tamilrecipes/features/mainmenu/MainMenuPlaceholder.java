/*
 * An empty class with no fields or methods, so it has no behaviour.
 */
package com.tordanex.tamilrecipes.features.mainmenu;

public class MainMenuPlaceholder {
}
