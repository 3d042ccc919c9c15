/*
 * Builds a scrolling screen of a centered title label, an optional details label and a centered
 * close button, stacked with 5-pixel gaps. The constructor calls buildScreen before creating the
 * menu commands because the close command reuses the button's action. layoutItems recomputes
 * positions from the scroll offset, and tick refreshes every twentieth tick.
 */
package unnamed;

import calrarel.CalraRel;

// Information screen with a close button
public class InfoScreen extends ScrollableScreen {
    private Button dialog;
    private MenuCommand infoItem, closeItem;
    /**
     * Counts tick() calls; only its remainder modulo 20 is used.
     */
    private int tickCount = 0;
    static {
        CalraRel.classLoaded("ch");
    }
    public InfoScreen(String info) {
        super();
        buildScreen(info);
        // Create the Menu Items
        infoItem = new MenuCommand(Strings.getInstance().selectLabel, new InfoSelectAction(this));
        addCommand(infoItem);
        closeItem = new MenuCommand(Strings.getInstance().closeLabel, dialog.action);
        addCommand(closeItem);
    }

    public void buildScreen(String info) {
        // Add Title
        ScreenItem title = new LabelItem(Strings.getInstance().infoTitle, Strings.getInstance().infoText, this.width - 2);
        title.alignment = 1;
        appendItem(title);
        // Add Info
        if (info != null && info.length() > 0) {
            ScreenItem details = new LabelItem(Strings.getInstance().detailsTitle, Strings.getInstance().detailsLabel + ": " + info, this.width - 2);
            details.alignment = 1;
            appendItem(details);
        }
        // Close Button
        int w = TextUtil.font.stringWidth(Strings.getInstance().closeLabel) + 10;
        if (w < (2 * this.width / 3)) {
            w = 2 * this.width / 3;
        }
        dialog = new Button(Strings.getInstance().closeLabel, new InfoCloseAction(this), (this.width - w)/2, 0, w, TextUtil.font.getHeight() + 6);
        dialog.style = 76;
        appendItem(dialog);
        // Highlight the last item    
        if (items != null) {
            if (items.length > 1) {
                items[items.length-1].setFocused(true);
            } else {
                items[0].setFocused(true);
            }
        }
        focusIndex = (items != null) ? items.length - 1 : 0;
    }
    
    // Append Methods
    private void appendItem(ScreenItem item) {
        if ((items == null) || (items.length == 0)) {
            item.posY = contentTop + 5;
        } else {
            item.posY = items[items.length - 1].posY + items[items.length - 1].height + 5;
        }
        addItem(item);
    }

    // Places the items below each other, shifted by the scroll offset
    protected void layoutItems() {
        // The first item starts at contentTop + 5 + gap shifted by currentScroll. Each later item
        // sits at the previous item's top plus its height plus 5.
        int y = currentScroll;

        if ((this.items != null) && (this.items.length > 0)) {
            this.items[0].posY = contentTop + 5 + gap + y;

            if (this.items.length > 1) {
                for (int i = 1; i < this.items.length; i++) {
                    this.items[i].posY = this.items[i - 1].posY + this.items[i - 1].height + 5;
                }
            }
        }
        updateIndicator();
    }

    // Refreshes every 20 ticks
    protected void tick() {
        super.tick();
        tickCount++;
        if (tickCount % 20 == 0) {
            refresh();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ch");
    }

    public static void staticSuperCleaningRoutine() {}
}
