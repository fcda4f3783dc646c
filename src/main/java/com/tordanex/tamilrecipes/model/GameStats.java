/*
 * Serializable model exposing setters for a total and for a set of numbered counts, each taking a
 * long; no getters are declared here.
 */
package com.tordanex.tamilrecipes.model;

import java.io.Serializable;

public class GameStats implements Serializable {
    public void setCount50(long count) { }
    public void setCount5(long count) { }
    public void setCount500(long count) { }
    public void setCount100(long count) { }
    public void setCount1(long count) { }
    public void setCount10(long count) { }
    public void setTotal(long total) { }
    public void setCount20(long count) { }
    public void setCount2(long count) { }
    public void setCount200(long count) { }
    public void setCount2000(long count) { }
}
