/*
 * Robolectric tests of how HsvColor copies and reuses its arrays, and of ViewRelation's constant
 * order.
 */
package app.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import view.ViewRelation;

// Robolectric: the classes under test read Android's platform classes.
@RunWith(RobolectricTestRunner.class)
public class HsvColorTest {

	@Test
	public void copiesTheComponentsAndReusesTheValueArray() {
		float[] source = { 120f, 0.5f, 0.25f };
		HsvColor color = new HsvColor(120f, 0.5f, source);
		source[0] = 0f;

		float[] bright = color.getHsvWithValue(1f);
		assertArrayEquals(new float[] { 120f, 0.5f, 1f }, bright, 0f);
		// The same array comes back on every call, so the earlier result bright is overwritten
		// with value 0.
		assertSame(bright, color.getHsvWithValue(0f));
		assertEquals(0f, bright[2], 0f);
		assertArrayEquals(new float[] { 120f, 0.5f, 0.25f }, color.hsv, 0f);
	}

	@Test
	public void viewRelationsKeepTheirDeclaredOrder() {
		// values() follows declaration order, so reordering the constants fails this test.
		assertArrayEquals(new ViewRelation[] { ViewRelation.PARENT_VIEW, ViewRelation.OBSTRUCTION_VIEW,
				ViewRelation.UNDERLYING_VIEW }, ViewRelation.values());
	}
}
