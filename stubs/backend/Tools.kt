// Part of the backend stand-in (BackendServer): the work each tool does on the pixels it receives,
// with java.awt.image, one small transform per tool.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageTypeSpecifier
import javax.imageio.metadata.IIOMetadataNode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

object Tools {
    /** One file a tool made; box is a face's [left, top, right, bottom] in the image. */
    class Made(val type: String, val bytes: ByteArray, val box: IntArray? = null)

    class Result(val images: List<Made>, val video: Made? = null, val faces: List<Made> = emptyList())

    /**
     * enhance: three variants (contrast, sharpen, both), and with option "face" the skin-coloured
     * region as a face; remove: the masked pixels (or, with no mask, the pixels farthest from the
     * picture's mean colour) filled in from their surroundings; restyle: a warm sepia tone; anime:
     * posterized colours with dark edges (option "comic" adds dots, "pastel"
     * lightens); anime_video: the anime picture and a GIF clip that wipes
     * it over the photo. Null for a tool it does not know.
     */
    fun run(tool: String, image: BufferedImage, mask: BufferedImage?, option: String?): Result? {
        val photo = Pixels(image)
        return when (tool) {
            "enhance" -> Result(
                listOf(contrast(photo), sharpen(photo), sharpen(contrast(photo))).map { png(it) },
                faces = if (option == "face") listOfNotNull(face(photo)) else emptyList()
            )
            "remove" -> Result(listOf(png(fill(photo, mask?.let { masked(photo, it) } ?: outliers(photo)))))
            "restyle" -> Result(listOf(png(photo.map { r, g, b ->
                rgb(0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b, 0.272 * r + 0.534 * g + 0.131 * b)
            })))
            "anime" -> Result(listOf(png(anime(photo, option))))
            "anime_video" -> anime(photo).let { Result(listOf(png(it)), video = clip(photo, it)) }
            else -> null
        }
    }

    class Pixels(val width: Int, val height: Int, val rgb: IntArray) {
        constructor(image: BufferedImage) : this(image.width, image.height, image.getRGB(0, 0, image.width, image.height, null, 0, image.width))

        fun map(f: (Int, Int, Int) -> Int) = Pixels(width, height, IntArray(rgb.size) { rgb[it].let { c -> f(c shr 16 and 255, c shr 8 and 255, c and 255) } })

        fun luminance(i: Int) = rgb[i].let { (299 * (it shr 16 and 255) + 587 * (it shr 8 and 255) + 114 * (it and 255)) / 1000 }

        fun image() = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).also { it.setRGB(0, 0, width, height, rgb, 0, width) }
    }

    private fun rgb(r: Double, g: Double, b: Double) =
        (r.toInt().coerceIn(0, 255) shl 16) or (g.toInt().coerceIn(0, 255) shl 8) or b.toInt().coerceIn(0, 255)

    private fun png(pixels: Pixels, box: IntArray? = null) = Made("image/png", BackendServer.png(pixels.image()), box)

    /** Stretches each channel's range to 0..255. */
    private fun contrast(p: Pixels): Pixels {
        val low = IntArray(3) { 255 }
        val high = IntArray(3)
        p.rgb.forEach { c -> for (k in 0..2) { val v = c shr (16 - 8 * k) and 255; low[k] = min(low[k], v); high[k] = max(high[k], v) } }
        fun s(v: Int, k: Int) = if (high[k] == low[k]) v.toDouble() else (v - low[k]) * 255.0 / (high[k] - low[k])
        return p.map { r, g, b -> rgb(s(r, 0), s(g, 1), s(b, 2)) }
    }

    /** A 3x3 sharpening kernel (5 at the centre, -1 at the four sides). */
    private fun sharpen(p: Pixels) = Pixels(p.width, p.height, IntArray(p.rgb.size) { i ->
        val x = i % p.width
        val y = i / p.width
        val near = listOf(max(x - 1, 0) + y * p.width, min(x + 1, p.width - 1) + y * p.width, x + max(y - 1, 0) * p.width, x + min(y + 1, p.height - 1) * p.width)
        fun ch(c: Int, k: Int) = c shr (16 - 8 * k) and 255
        val v = DoubleArray(3) { k -> 5.0 * ch(p.rgb[i], k) - near.sumOf { ch(p.rgb[it], k) } }
        rgb(v[0], v[1], v[2])
    })

    /** The bounding box of the skin-coloured pixels, as a face, when they cover 2 % of the picture. */
    private fun face(p: Pixels): Made? {
        var left = p.width; var top = p.height; var right = -1; var bottom = -1; var count = 0
        p.rgb.forEachIndexed { i, c ->
            val r = c shr 16 and 255; val g = c shr 8 and 255; val b = c and 255
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - min(g, b) > 15 && abs(r - g) > 15) {
                count++; left = min(left, i % p.width); right = max(right, i % p.width); top = min(top, i / p.width); bottom = max(bottom, i / p.width)
            }
        }
        if (count * 50 < p.rgb.size) return null
        val w = right - left + 1
        val crop = Pixels(w, bottom - top + 1, IntArray(w * (bottom - top + 1)) { p.rgb[left + it % w + (top + it / w) * p.width] })
        return png(sharpen(contrast(crop)), intArrayOf(left, top, right + 1, bottom + 1))
    }

    /** A mask pixel marks the area when it is opaque (alpha 128 or more) and not black; scaled to the picture. */
    private fun masked(p: Pixels, mask: BufferedImage) = BooleanArray(p.rgb.size) { i ->
        val c = mask.getRGB(i % p.width * mask.width / p.width, i / p.width * mask.height / p.height)
        (c ushr 24) >= 128 && (c and 0xffffff) != 0
    }

    /** With no mask: the tenth of the pixels farthest from the picture's mean colour. */
    private fun outliers(p: Pixels): BooleanArray {
        val mean = DoubleArray(3) { k -> p.rgb.sumOf { (it shr (16 - 8 * k) and 255).toDouble() } / p.rgb.size }
        val distance = DoubleArray(p.rgb.size) { i ->
            sqrt((0..2).sumOf { k -> (p.rgb[i] shr (16 - 8 * k) and 255).let { (it - mean[k]) * (it - mean[k]) } })
        }
        val threshold = distance.sortedArray()[distance.size * 9 / 10]
        return BooleanArray(p.rgb.size) { distance[it] > threshold }
    }

    /** Fills the masked pixels ring by ring from the outside in, each with the mean of its known neighbours. */
    private fun fill(p: Pixels, mask: BooleanArray): Pixels {
        val out = p.rgb.copyOf()
        val known = BooleanArray(out.size) { !mask[it] }
        fun neighbours(i: Int) = (-1..1).flatMap { dy -> (-1..1).map { dx -> i % p.width + dx to i / p.width + dy } }
            .filter { (x, y) -> x in 0 until p.width && y in 0 until p.height }.map { (x, y) -> x + y * p.width }
        var ring = out.indices.filter { !known[it] && neighbours(it).any { n -> known[n] } }
        while (ring.isNotEmpty()) {
            val values = ring.map { i ->
                val from = neighbours(i).filter { known[it] }
                rgb(from.sumOf { out[it] shr 16 and 255 } / from.size.toDouble(), from.sumOf { out[it] shr 8 and 255 } / from.size.toDouble(), from.sumOf { out[it] and 255 } / from.size.toDouble())
            }
            ring.forEachIndexed { k, i -> out[i] = values[k]; known[i] = true }
            ring = ring.flatMap { neighbours(it) }.distinct().filter { !known[it] }
        }
        return Pixels(p.width, p.height, out)
    }

    /** Four levels a channel, black where the brightness changes sharply (Sobel), then the effect. */
    private fun anime(p: Pixels, effect: String? = null): Pixels {
        val poster = p.map { r, g, b -> rgb(r / 64 * 85.0, g / 64 * 85.0, b / 64 * 85.0) }
        val w = p.width
        for (y in 1 until p.height - 1) for (x in 1 until w - 1) {
            fun l(dx: Int, dy: Int) = p.luminance(x + dx + (y + dy) * w)
            val gx = l(1, -1) + 2 * l(1, 0) + l(1, 1) - l(-1, -1) - 2 * l(-1, 0) - l(-1, 1)
            val gy = l(-1, 1) + 2 * l(0, 1) + l(1, 1) - l(-1, -1) - 2 * l(0, -1) - l(1, -1)
            if (gx * gx + gy * gy > 120 * 120) poster.rgb[x + y * w] = 0
        }
        return when (effect) {
            "comic" -> Pixels(w, p.height, IntArray(w * p.height) { i -> poster.rgb[i].let { if ((i % w + i / w) % 4 == 0) it shr 1 and 0x7F7F7F else it } })
            "pastel" -> poster.map { r, g, b -> rgb((r + 255) / 2.0, (g + 255) / 2.0, (b + 255) / 2.0) }
            else -> poster
        }
    }

    /** Eight frames, at most 360 pixels wide, in which the anime picture wipes over the photo from the left. */
    private fun clip(photo: Pixels, anime: Pixels): Made {
        val scale = max(1, (photo.width + 359) / 360)
        val w = photo.width / scale
        val h = photo.height / scale
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        val out = ByteArrayOutputStream()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            writer.prepareWriteSequence(null)
            for (frame in 0..7) {
                val pixels = IntArray(w * h) { i ->
                    val from = i % w * scale + i / w * scale * photo.width
                    if (i % w * 7 < w * frame) anime.rgb[from] else photo.rgb[from]
                }
                val image = Pixels(w, h, pixels).image()
                val metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null)
                val format = metadata.nativeMetadataFormatName
                val tree = metadata.getAsTree(format) as IIOMetadataNode
                (tree.getElementsByTagName("GraphicControlExtension").item(0) as IIOMetadataNode).setAttribute("delayTime", "25")
                metadata.setFromTree(format, tree)
                writer.writeToSequence(IIOImage(image, null, metadata), null)
            }
            writer.endWriteSequence()
        }
        return Made("image/gif", out.toByteArray())
    }
}
