// Stand-in for com.facebook.drawee.view.SimpleDraweeView: p is its static controller builder supplier.
package com.facebook.drawee.view;

public class SimpleDraweeView {
    public static h4.e_2 p;
}
