/*
 * Pairs an ImageSource with a Rect of bounds for callers that need both.
 */
package app.image;

import android.graphics.Rect;

import graphics.ImageSource;

public interface BoundsProvider{
ImageSource getSource();
Rect getBounds();
}
