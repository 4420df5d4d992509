/*
 * Encrypts and decrypts byte arrays with 32-round TEA over 8-byte big-endian blocks, using the
 * static teaKey. a pads the input to a multiple of 8 bytes, stores the pad count in the first
 * byte, then enciphers each block. b deciphers each block and strips that padding. toInts and
 * toBytes convert between bytes and 32-bit words in both directions.
 */
package com.qq.e.v2.net;

public final class a
{
	// 128-bit TEA key
	private static int[] teaKey;

	static
	{
		int[] key = new int[4];
		key[0] = 0;
		key[1] = 0;
		key[2] = 0;
		key[3] = 0;
		teaKey = key;
	}

	public static byte[] b(byte[] data)
	{
		// Output from a is always a whole number of 8-byte blocks, so any other length is rejected
		// with null.
		if (data.length % 8 != 0)
		{
			return null;
		}
		int offset = 0;
		byte[] plain = new byte[data.length];
		while (offset < data.length)
		{
			int[] block = toInts(data, offset);
			int v0 = block[0];
			int v1 = block[1];
			int k0 = teaKey[0];
			int k1 = teaKey[1];
			int k2 = teaKey[2];
			int k3 = teaKey[3];
			// Starts at the sum the encrypt loop ends on, 32 steps of -1640531527 modulo 2^32,
			// which is -957401312. Each round adds the step back, undoing the rounds in reverse
			// order.
			int sum = -957401312;
			for (int round = 0; round < 32; round++)
			{
				v1 -= (v0 << 4) + k2 ^ v0 + sum ^ (v0 >> 5) + k3;
				v0 -= (v1 << 4) + k0 ^ v1 + sum ^ (v1 >> 5) + k1;
				sum -= -1640531527;
			}
			block[0] = v0;
			block[1] = v1;
			System.arraycopy(toBytes(block, 0), 0, plain, offset, 8);
			offset += 8;
		}
		if (plain.length > 0)
		{
			// the first byte holds the padding length
			int padding = plain[0];
			// A pad count outside 1..8 cannot have come from a, so null is returned instead of a
			// slice.
			if (padding < 1 || padding > 8 || padding > plain.length)
			{
				return null;
			}
			byte[] result = new byte[plain.length - padding];
			System.arraycopy(plain, padding, result, 0, result.length);
			return result;
		}
		return null;
	}

	public static byte[] a(byte[] data)
	{
		// Always pads by 1 to 8 bytes. A 5-byte input gets 3, giving 8 bytes. An 8-byte input gets
		// a full extra block of 8, giving 16 bytes.
		int padding = 8 - data.length % 8;
		byte[] padded = new byte[padding + data.length];
		padded[0] = ((byte)padding);
		System.arraycopy(data, 0, padded, padding, data.length);
		byte[] encrypted = new byte[padded.length];
		int offset = 0;
		while (offset < encrypted.length)
		{
			int[] block = toInts(padded, offset);
			int v0 = block[0];
			int v1 = block[1];
			int sum = 0;
			int k0 = teaKey[0];
			int k1 = teaKey[1];
			int k2 = teaKey[2];
			int k3 = teaKey[3];
			for (int round = 0; round < 32; round++)
			{
				sum -= 1640531527;
				v0 += (v1 << 4) + k0 ^ v1 + sum ^ (v1 >> 5) + k1;
				v1 += (v0 << 4) + k2 ^ v0 + sum ^ (v0 >> 5) + k3;
			}
			block[0] = v0;
			block[1] = v1;
			System.arraycopy(toBytes(block, 0), 0, encrypted, offset, 8);
			offset += 8;
		}
		if (encrypted.length > 0)
		{
			return encrypted;
		}
		return null;
	}

	private static int unsigned(byte value)
	{
		if (value < 0)
			return 256 + value;
		return value;
	}

	private static byte[] toBytes(int[] values, int start)
	{
		byte[] bytes = new byte[values.length << 2];
		int index = 0;
		int j = 0;
		while (j < bytes.length)
		{
			bytes[(3 + j)] = ((byte)values[index]);
			bytes[(j + 2)] = ((byte)(values[index] >> 8));
			bytes[(j + 1)] = ((byte)(values[index] >> 16));
			bytes[j] = ((byte)(values[index] >> 24));
			index++;
			j += 4;
		}
		return bytes;
	}

	private static int[] toInts(byte[] bytes, int offset)
	{
		int[] values = new int[bytes.length >> 2];
		int j = 0;
		while (offset < bytes.length)
		{
			// Builds big-endian words. unsigned stops sign extension of the low three bytes, and
			// the top byte's extended bits are shifted out. Callers use only the first two words,
			// which form the current block.
			values[j] = (unsigned(bytes[(offset + 3)]) | unsigned(bytes[(offset + 2)]) << 8 | unsigned(bytes[(offset + 1)]) << 16 | bytes[offset] << 24);
			offset += 4;
			j++;
		}
		return values;
	}
}
