package com.valdetra.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Walks an XML text element by element: ReadXML stands on the root, IntoItem goes down to the
 * first child element, NextItem to the next sibling and ExitItem back up to the parent.
 */
public class Markup {
	private Element mCur;

	public void ReadXML(String strXml) throws Exception {
		mCur = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(strXml))).getDocumentElement();
	}

	public boolean IntoItem() {
		Element child = next(mCur.getFirstChild());
		if (child == null) {
			return false;
		}
		mCur = child;
		return true;
	}

	public boolean NextItem() {
		Element sibling = next(mCur.getNextSibling());
		if (sibling == null) {
			return false;
		}
		mCur = sibling;
		return true;
	}

	public void ExitItem() {
		mCur = (Element) mCur.getParentNode();
	}

	/** Null when the current element has no such attribute. */
	public String GetAttr(String name) {
		return mCur.hasAttribute(name) ? mCur.getAttribute(name) : null;
	}

	private static Element next(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}
}
