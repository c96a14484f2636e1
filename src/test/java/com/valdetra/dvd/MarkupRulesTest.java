/*
 * Walks a small XML page with Markup's cursor. IntoItem descends to the first child, NextItem
 * moves to the next sibling and ExitItem returns to the parent. GetAttr reads the current element
 * and returns null when the attribute is absent.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdetra.util.Markup;

import org.junit.Test;

/** Rules: Markup walks nested items of the raw XML and answers their attributes. */
public class MarkupRulesTest {
	@Test
	public void walksNestedItemsAndAttributes() throws Exception {
		Markup m = new Markup();
		m.ReadXML("<page rect=\"fill\"><!-- c --><item id=\"a\"/>\n<item id=\"g\"><item id=\"g1\"/><item id=\"g2\" draw=\"x\"/></item><item id=\"c\"></item></page>");
		assertEquals("fill", m.GetAttr("rect"));
		// The comment and the newline between items are skipped.
		assertTrue(m.IntoItem());
		assertEquals("a", m.GetAttr("id"));
		// A failed move leaves the cursor in place: after IntoItem fails on the empty a, NextItem
		// still reaches g, and after the last NextItem fails, g2 is still current.
		assertFalse(m.IntoItem());
		assertTrue(m.NextItem());
		assertEquals("g", m.GetAttr("id"));
		assertTrue(m.IntoItem());
		assertEquals("g1", m.GetAttr("id"));
		assertNull(m.GetAttr("draw"));
		assertTrue(m.NextItem());
		assertEquals("x", m.GetAttr("draw"));
		assertFalse(m.NextItem());
		assertEquals("g2", m.GetAttr("id"));
		m.ExitItem();
		assertEquals("g", m.GetAttr("id"));
		assertTrue(m.NextItem());
		assertEquals("c", m.GetAttr("id"));
		assertFalse(m.NextItem());
		m.ExitItem();
		assertEquals("fill", m.GetAttr("rect"));
	}
}
