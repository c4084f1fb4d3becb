/*
 * Render qualities the sheet offers, with keys matched case-insensitively against remote config.
 */
package nortabex;

public enum RenderQuality {
   BEST_LOOK("super"),
   FAST_RENDER("simple");

   public final String key;

   private RenderQuality(String key) {
      this.key = key;
   }
}
