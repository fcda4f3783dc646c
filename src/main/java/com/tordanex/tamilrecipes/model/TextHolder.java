/*
 * Mutable text record holding a title, a summary and a tag, each with its own getter and setter,
 * plus a setter that takes a drawable int.
 */
package com.tordanex.tamilrecipes.model;

public class TextHolder {
    private String title;
    private String summary;
    private String tag;

    public String getTag() { return tag; }
    public String getSummary() { return summary; }
    public String getTitle() { return title; }

    public void setTag(String tag) { this.tag = tag; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setTitle(String title) { this.title = title; }
    public void setDrawable(int drawable) { }
}
