/*
 * Content that takes PathData and returns a modified PathData.
 */
package app.shape;

import app.model.PathData;

public interface ShapeModifier extends Content {
  PathData modify(PathData shapeData);
}
