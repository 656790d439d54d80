/*
 * A TextLabel built from a text string, adding no behaviour.
 */
package main;

import unnamed.TextLabel;

public final class MessageText extends TextLabel {

    public MessageText(String text) {
        super(text);
    }
}
