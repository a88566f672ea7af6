package app.imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Caches images by downsampling and re-encoding them. Setters return this so calls can be chained.
 */
public class ImageCacheWriter
{
	/**
	 * No setter exists for these bounds, so every cached image is sampled against 612x816.
	 */
	private int width = 612;
	private int height = 816;
	private String directory;
	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	private int quality = 80;

	public ImageCacheWriter(Context context)
	{
		//If nothing set cache directory to ApplicationId/cache/images
		directory = context.getCacheDir().getPath() + File.separator + "images";
	}

	/**
	 * Cache the specified file into the cache
	 * 
	 * @param file The file to cache
	 * @param name The key name for the cached file
	 * @return The cached file
	 * @throws IOException if file could not be saved
	 */
	public File cacheImage(File file, String name) throws IOException
	{
		// The name is joined to the directory with a separator. A name containing separators lands
		// in a subdirectory, which saveBitmap creates.
		return BitmapFileUtils.saveBitmap(file, width, height, compressFormat, quality, directory + File.separator + name);
	}

	/**
	 * Set the image compress format. Default is JPEG.
	 * 
	 * @param compressFormat The {@link Bitmap.CompressFormat}
	 * @return This writer
	 */
	public ImageCacheWriter setCompressFormat(Bitmap.CompressFormat compressFormat)
	{
		this.compressFormat = compressFormat;

		return this;
	}

	/**
	 * Set the cache directory.
	 * 
	 * @param directory The full path of the cache directory
	 * @return This writer
	 */
	public ImageCacheWriter setDirectory(String directory)
	{
		this.directory = directory;

		return this;
	}

	/**
	 * Set the JPEG quality percentage. Value can be 0-100. Default is 80%.
	 *
	 * @param quality Value can be 0-100.
	 * @return This writer
	 */
	public ImageCacheWriter setQuality(int quality)
	{
		// Passed to Bitmap.compress unchanged. PNG ignores it.
		this.quality = quality;

		return this;
	}
}
