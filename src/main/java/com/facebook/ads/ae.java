/*
 * Holds a Typeface and six ints, each set by a chainable overload that returns this and read by a
 * no-argument getter; h() and i() return the fixed values 16 and 10.
 */
package com.facebook.ads;

import android.graphics.Typeface;

public class ae 
{
	private Typeface a=Typeface.DEFAULT;
	private int b=-1;
	private int c=-16777216;
	private int d=-11643291;
	private int e=0;
	private int f=-12420889;
	private int g=-12420889;
	public Typeface a() {
		return a;
	}
	/**
	 * Each setter writes the field one letter on: a(int) writes b for b(), b(int) writes c for
	 * c(), and so on up to f(int) and g().
	 */
	public ae a(int color){
		b=color;
		return this;
	}
	public ae a(Typeface typeface) {
		this.a = typeface;
		return this;
	}
	public int b() {
		return b;
	}
	public ae b(int titleColor) {
		this.c = titleColor;
		return this;
	}
	public int c() {
		return c;
	}
	public ae c(int descriptionColor) {
		this.d = descriptionColor;
		return this;
	}
	public int d() {
		return d;
	}
	public ae d(int borderWidth) {
		this.e = borderWidth;
		return this;
	}
	public int e() {
		return e;
	}
	public ae e(int buttonColor) {
		this.f = buttonColor;
		return this;
	}
	public int f() {
		return f;
	}
	public ae f(int callToActionColor) {
		this.g = callToActionColor;
		return this;
	}
	public int g() {
		return g;
	}
	public int h() {
		return 16;
	}
	public int i() {
		return 10;
	}
}
