/*
 * Reads the level XML resource with a pull parser and collects, for one requested level, its
 * element entries and its motor settings. The constructor opens the resource, and loadLevel then
 * streams through the whole document once. It tracks which level is being read so that only tags
 * inside the matching level are kept. Results build up in elements and motors, which the getters
 * return as the live objects. The reader is closed when parsing ends, so each instance serves one
 * loadLevel call.
 */
package main;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LevelLoader {

	private int eventType;

	private KXmlParser parser;

	private InputStreamReader reader;

	private String currentTag;

	private int currentLevel;

	/**
	 * Each entry is an int[4]: the element tag's first attribute, its motor type code, then its
	 * third and fourth attributes.
	 */
	private Vector elements;

	/**
	 * Indexed by the motor tag's first attribute, so only 0 and 1 fit; column 0 holds the type
	 * code and column 1 the third attribute.
	 */
	private int[][] motors = new int[2][2];

	/**
	 * Word and digit spellings both map to codes; a string missing from the table makes
	 * parseMotorType throw a NullPointerException.
	 */
	private static final Hashtable motorTypes;
	static {
		motorTypes = new Hashtable();
		motorTypes.put("straight", new Integer(1));
		motorTypes.put("diagonal", new Integer(2));
		motorTypes.put("1", new Integer(1));
		motorTypes.put("2", new Integer(2));
		motorTypes.put("3", new Integer(3));
		motorTypes.put("4", new Integer(4));
	}

	public LevelLoader() throws XmlPullParserException {
		parser = new KXmlParser();
		reader = new InputStreamReader(getClass().getResourceAsStream("/res/levelData.xml"));
		parser.setInput(reader);
		elements = new Vector();
	}

	public final void loadLevel(final int level) throws IOException, XmlPullParserException {
		int[] element;

		try {
			while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
				currentTag = parser.getName();

				if (eventType == XmlPullParser.START_TAG && currentTag.equals("level")) {
					// A level tag's first attribute sets the level that the following tags belong
					// to, until the next level tag.
					currentLevel = Integer.parseInt(parser.getAttributeValue(0));
				}

				if (currentLevel == level && eventType == XmlPullParser.START_TAG) {

					if (currentTag.equals("element")) {
						element = new int[4];
						element[0] = Integer.parseInt(parser.getAttributeValue(0));
						element[1] = parseMotorType(parser.getAttributeValue(1));
						element[2] = Integer.parseInt(parser.getAttributeValue(2));
						element[3] = Integer.parseInt(parser.getAttributeValue(3));
						elements.addElement(element);
					} else if (currentTag.equals("motor")) {
						motors[Integer.parseInt(parser.getAttributeValue(0))][0] = parseMotorType(parser.getAttributeValue(1));
						motors[Integer.parseInt(parser.getAttributeValue(0))][1] = Integer.parseInt(parser.getAttributeValue(2));
					}
				}
			}
		} finally {
			reader.close();
		}
	}

	private static int parseMotorType(final String motorType) {
		return ((Integer) motorTypes.get(motorType)).intValue();
	}

	public final int[][] getMotors() {
		return motors;
	}

	public final Vector getElements() {
		return elements;
	}
}
