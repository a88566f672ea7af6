package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapFileUtils
{
	/**
	 * Returns the largest power of two that keeps both decoded sides at least the requested size.
	 * Example: 4000x3000 against 612x816 halves to 2000x1500. The next step, 1000x750, fails
	 * because 750 < 816, so the result is 2.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth)
		{
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
			{
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	/**
	 * Save a bitmap to file and scale it using target sizes and retain aspect ratio
	 * 
	 * @param file File to retrieve bitmap from
	 * @param reqWidth Target width
	 * @param reqHeight Target height
	 * @param compressFormat JPEG/PNG
	 * @param quality Quality parameter. 0-100
	 * @param path The full path of the output file, including the filename
	 * @return The saved file
	 * @throws IOException if the file could not be read or written
	 */
	static File saveBitmap(File file, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat, int quality, String path) throws IOException
	{
		File output = new File(path);

		File dir = output.getParentFile();
		// Missing parent directories are created so names with subfolders can be written.
		if (!dir.exists())
		{
			dir.mkdirs();
		}

		FileOutputStream outputStream = null;
		try
		{
			outputStream = new FileOutputStream(path);

			Bitmap bitmap = decodeRotatedBitmap(file, reqWidth, reqHeight);
			bitmap.compress(compressFormat, quality, outputStream);
		}
		finally
		{
			// This runs even when decode or compress throws, so an opened stream is always closed.
			if(outputStream != null)
			{
				outputStream.flush();
				outputStream.close();
			}
		}

		return new File(path);
	}

	/**
	 * Get the specified file as a bitmap and try to keep it in the correct orientation based on the EXIF data
	 * 
	 * @param file The image file to decode
	 * @param reqWidth Target width
	 * @param reqHeight Target height
	 * @return The decoded, rotated bitmap
	 * @throws IOException if the EXIF data could not be read
	 */
	static Bitmap decodeRotatedBitmap(File file, int reqWidth, int reqHeight) throws IOException
	{
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();

		// This bounds-only pass fills outWidth and outHeight without allocating pixels, which
		// calculateInSampleSize needs before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		if (bitmap == null)
		{
			throw new IOException("Could not decode image file: " + file.getAbsolutePath());
		}

		ExifInterface ei = new ExifInterface(file.getAbsolutePath());
		// The default is 0 when the tag is absent. That value, and any other not matched below,
		// leaves the matrix as identity, so no rotation is applied.
		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

		Matrix matrix = new Matrix();

		if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
		{
			// A 90 or 270 rotation swaps the width and height of the result.
			matrix.postRotate(90);
		}
		else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
		{
			matrix.postRotate(180);
		}
		else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
		{
			matrix.postRotate(270);
		}

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
	}
}
