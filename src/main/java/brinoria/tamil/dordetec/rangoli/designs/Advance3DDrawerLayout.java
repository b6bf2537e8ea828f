/*
 * Adds no behavior of its own; its only constructor hands the context and XML attributes straight
 * to CardDrawerLayoutBase.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.content.Context;
import android.util.AttributeSet;

import app.dordetec.listeners.CardDrawerLayoutBase;

public class Advance3DDrawerLayout extends CardDrawerLayoutBase {
  public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
