/*
 * Mutable pair of two strings, first and second, each null until its setter runs.
 */
package com.tordanex.tamilrecipes.model;

public class NamePair {
    private String first;
    private String second;
    public String getSecond() { return second; }
    public String getFirst() { return first; }
    public void setSecond(String s) { second = s; }
    public void setFirst(String s) { first = s; }

}
