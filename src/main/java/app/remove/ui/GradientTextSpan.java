/*
 * Character style that paints the spanned text with a three-stop linear gradient instead of a
 * solid colour, and builds a new shader each time the text is drawn.
 */
package app.remove.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
   public final int endColor;
   public final int height;
   public final int startColor;
   public final int width;

   public GradientTextSpan(int startColor, int endColor, int width, int height) {
      this.startColor = startColor;
      this.endColor = endColor;
      this.width = width;
      this.height = height;
   }

   @Override
   public void updateDrawState(TextPaint tp) {
      Intrinsics.checkNotNullParameter(tp, "tp");
      int start = this.startColor;
      int end = this.endColor;
      // The gradient runs from (0,0) to (width,height), with a fixed middle colour at 20% of that
      // length. For example, width 200 and height 0 give a horizontal ramp with the middle stop at
      // x=40, and REPEAT restarts the ramp from x=200 on.
      tp.setShader((Shader)(new LinearGradient(0.0F, 0.0F, (float)this.width, (float)this.height, new int[]{start, Color.parseColor("#0051EF"), end}, new float[]{0.0F, 0.2F, 1.0F}, Shader.TileMode.REPEAT)));
   }
}
