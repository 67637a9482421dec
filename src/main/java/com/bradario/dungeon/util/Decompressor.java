/*
 * Inflates a zlib-wrapped byte array fully into memory, pulling output in 1 KB chunks until the
 * stream reports its end.
 */
package com.bradario.dungeon.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class Decompressor {

	public static byte[] inflate(byte[] input) throws IOException, DataFormatException {
		Inflater decompresser = new Inflater();
		decompresser.setInput(input);


// Decompress the bytes
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length);
		byte[] buf = new byte[1024];
		while (!decompresser.finished()) {
			int count = decompresser.inflate(buf);
			// Zero output without finishing means the input ran out or a preset dictionary is
			// required; throwing here keeps the loop from spinning forever.
			if (count == 0 && !decompresser.finished() && (decompresser.needsInput() || decompresser.needsDictionary()))
				throw new DataFormatException("compressed data is cut short or needs a preset dictionary");
			outputStream.write(buf, 0, count);
		}
		outputStream.close();
		byte[] output = outputStream.toByteArray();
		decompresser.end();
		return output;
	}

}
