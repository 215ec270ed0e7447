/*
 * A picture layer of a watermark (the app passes none).
 */
package mark

class WaterMarkLayer
