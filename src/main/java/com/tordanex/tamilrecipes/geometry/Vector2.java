/*
 * Holds a mutable 2D float vector with public components; the static helpers return new vectors,
 * while set changes this one in place.
 */
package com.tordanex.tamilrecipes.geometry;

public class Vector2 {

	public float x;
	public float y;
	
	public static final Vector2 UNIT_X = new Vector2(1, 0);

	public Vector2() {
		this(0,0);
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static Vector2 normalize(Vector2 v) {
		// A zero-length input divides 0 by 0, which gives NaN components.
		float len = v.length();
		return new Vector2(v.x/len, v.y/len);
	}

	public static Vector2 subtract(Vector2 v, Vector2 w) {
		return new Vector2(v.x-w.x, v.y-w.y);
	}

	public float dot(Vector2 w) {
		return this.x*w.x+this.y*w.y;
	}
	
	public float length() {
		return (float) Math.sqrt(x*x+y*y);
	}
	
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
}
