/*
 * Checks a.a and a.b as a pair: a.b must return exactly what a.a was given. a.b must also return
 * null for a 7-byte array, and for bytes 8 to 15 of a.a's output when byte 7 of the input is 0 or
 * 9.
 */
package com.qq.e.v2.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherTest
{
	@Test
	public void roundTrip()
	{
		for (int n : new int[] {1, 8, 15})
		{
			byte[] data = Arrays.copyOf("fifteen bytes!!".getBytes(), n);
			byte[] sealed = a.a(data);
			// Rounds n down to a multiple of 8, then adds 8. So 1 gives 8, 8 gives 16 and 15 gives
			// 16, meaning a full extra block is added when n is already a multiple of 8.
			assertEquals(n / 8 * 8 + 8, sealed.length);
			assertFalse(Arrays.equals(data, Arrays.copyOfRange(sealed, sealed.length - n, sealed.length)));
			assertArrayEquals(data, a.b(sealed));
		}
	}

	@Test
	public void nullAnswers()
	{
		assertNull(a.b(new byte[7]));
		for (byte bad : new byte[] {0, 9})
		{
			byte[] data = new byte[15];
			data[7] = bad;
			assertNull(a.b(Arrays.copyOfRange(a.a(data), 8, 16)));
		}
	}
}
