/*
 * Content that takes ShapeData and returns a modified ShapeData.
 */
package app.shape;

import com.airbnb.lottie.model.content.ShapeData;

public interface ShapeModifier extends Content {
  ShapeData modify(ShapeData shapeData);
}
