/*
 * Replaces a given field, keeping its text, column count and font, and paints a grey italic hint
 * while it holds no text; the hint is only drawn, so getText() stays empty.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import javax.swing.JTextField;

/** Campo de texto que muestra en gris una sugerencia mientras esta vacio (la sugerencia no es texto). */
public class JTextFieldHint extends JTextField {

    private final String hint;

    public JTextFieldHint(JTextField base, String hint) {
        super(base.getText(), base.getColumns());
        this.hint = hint;
        setFont(base.getFont());
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getText().isEmpty()) {
            // A copy of the graphics is changed and disposed, so colour and font changes never
            // reach the rest of the painting.
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setColor(Color.GRAY);
            g2.setFont(getFont().deriveFont(java.awt.Font.ITALIC));
            Insets in = getInsets();
            // Centres the baseline: for height 25, font height 15 and ascent 12, y = (25 - 15) / 2
            // + 12 = 17.
            int y = (getHeight() - g2.getFontMetrics().getHeight()) / 2 + g2.getFontMetrics().getAscent();
            g2.drawString(hint, in.left, y);
            g2.dispose();
        }
    }
}
