/*
 * Empty abstract generic type with From and To parameters; it declares no members.
 */
package com.tordanex.tamilrecipes.game;

public abstract class Converter<From, To> {
}
