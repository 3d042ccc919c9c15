/*
 * Settings page built as one scrolling column: a ListView followed by fourteen OptionSelector
 * rows, each placed a margin below the row above. Each row is preselected from the current
 * AppController, Settings, TextUtil or Strings state. layoutItems repeats the same stacking
 * starting from currentScroll, so the two chains of y offsets must stay in the same order. Each
 * selector gets a listener built with this screen, and static getters and trigger methods expose
 * the selectors and the save and restore steps to other classes in the package. saveSettings
 * writes the choices into fixed ConfigStore.values slots and saves the store.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Relies on the ScrollableScreen fields items, currentScroll, left, top, width and height.
 */
public class SettingsScreen extends ScrollableScreen {
    /**
     * restoreSettings compares its selectedIndex with AppController.skinIndex, and saveSettings
     * overwrites it with that index.
     */
    private ListView listView;
    private OptionSelector themeOption;
    private OptionSelector languageOption;
    private OptionSelector fontOption;
    private OptionSelector sizeOption;
    private OptionSelector modeOption;
    private OptionSelector orientationOption;
    private OptionSelector soundOption;
    private OptionSelector vibrationOption;
    private OptionSelector backlightOption;
    private OptionSelector autoSaveOption;
    private OptionSelector autoLoadOption;
    private OptionSelector confirmOption;
    private OptionSelector keypadOption;
    private OptionSelector hintOption;
    private MenuCommand saveButton;
    private MenuCommand cancelButton;
    /**
     * Vertical gap between rows, also added to the list's top and left; it is set first in the
     * constructor, before anything is positioned.
     */
    private int margin;
    /**
     * Vibration level captured when the screen is built; restoreSettings writes it back to
     * Settings.vibrationLevel.
     */
    private int originalLevel;

    static {
        CalraRel.classLoaded("hq");
    }

    public SettingsScreen() {
        this.margin = 10;
        this.originalLevel = Settings.vibrationLevel;
        this.mode = 0;
        this.listView = new ListView(left + this.margin);
        this.add(this.listView);
        this.listView.setFocusable(true);
        // Every row follows the same steps: construct it with a label and choices, add it, place
        // it at x = left + 10 below the previous row, call layout(), then preselect it and attach
        // its listener in either order.
        this.themeOption = new OptionSelector(Strings.getInstance().themeLabel, new String[]{Strings.getInstance().onText, Strings.getInstance().offText}, 10, 100);
        this.add(this.themeOption);
        this.themeOption.x = left + 10;
        // The first selector sits below the list plus one titleFont line and a margin; layoutItems
        // uses the same formula, so change both together.
        this.themeOption.y = this.listView.y + this.listView.height + TextUtil.titleFont.getHeight() + this.margin;
        this.themeOption.layout();
        // For the on/off and yes/no rows, index 0 stands for true and index 1 for false.
        if (AppController.themeEnabled) {
            this.themeOption.select(0, false);
        } else {
            this.themeOption.select(1, false);
        }
        this.themeOption.listener = new ThemeOptionListener(this);
        this.languageOption = new OptionSelector(Strings.getInstance().languageLabel, new String[]{Strings.getInstance().onText, Strings.getInstance().offText}, 10, 100);
        this.add(this.languageOption);
        this.languageOption.x = left + 10;
        this.languageOption.y = this.themeOption.y + this.themeOption.height + this.margin;
        this.languageOption.layout();
        if (AppController.languageEnabled) {
            this.languageOption.select(0, false);
        } else {
            this.languageOption.select(1, false);
        }
        this.languageOption.listener = new LanguageOptionListener(this);
        this.fontOption = new OptionSelector(Strings.getInstance().fontLabel, new String[]{Strings.getInstance().fontNormalText, Strings.getInstance().fontLargeText}, 10, 80);
        this.add(this.fontOption);
        this.fontOption.x = left + 10;
        this.fontOption.y = this.languageOption.y + this.languageOption.height + this.margin;
        this.fontOption.layout();
        this.fontOption.listener = new FontOptionListener(this);
        // A TextUtil.fontSize of 2 selects the large entry; any other size shows as normal.
        if (TextUtil.fontSize == 2) {
            this.fontOption.select(1, false);
        } else {
            this.fontOption.select(0, false);
        }
        this.sizeOption = new OptionSelector(Strings.getInstance().sizeLabel, new String[]{Strings.getInstance().onText, Strings.getInstance().offText}, 10, 100);
        this.add(this.sizeOption);
        this.sizeOption.x = left + 10;
        this.sizeOption.y = this.fontOption.y + this.fontOption.height + this.margin;
        this.sizeOption.layout();
        this.sizeOption.listener = new SizeOptionListener(this);
        // This row is preselected from AppController.smoothScrolling, with true at index 0.
        if (AppController.smoothScrolling) {
            this.sizeOption.select(0, false);
        } else {
            this.sizeOption.select(1, false);
        }
        this.modeOption = new OptionSelector(Strings.getInstance().modeLabel, new String[]{Strings.getInstance().modePrimaryText, Strings.getInstance().modeSecondaryText}, 10, 100);
        this.add(this.modeOption);
        this.modeOption.x = left + 10;
        this.modeOption.y = this.sizeOption.y + this.sizeOption.height + this.margin;
        this.modeOption.layout();
        this.modeOption.listener = new ModeOptionListener(this);
        // The mode row starts on index 0 only when the active Strings object is a DefaultStrings;
        // any other Strings object shows index 1.
        if (Strings.getInstance() instanceof DefaultStrings) {
            this.modeOption.select(0, false);
        } else {
            this.modeOption.select(1, false);
        }
        this.orientationOption = new OptionSelector(Strings.getInstance().orientationLabel, new String[]{Strings.getInstance().orientationPrimaryText, Strings.getInstance().orientationSecondaryText}, 10, 100);
        this.add(this.orientationOption);
        this.orientationOption.x = left + 10;
        this.orientationOption.y = this.modeOption.y + this.modeOption.height + this.margin;
        this.orientationOption.layout();
        this.orientationOption.listener = new OrientationOptionListener(this);
        // Orientation 0 maps to index 0; every other value shows the second choice.
        switch (Settings.orientation) {
            case 0: {
                this.orientationOption.select(0, false);
                break;
            }
            default: {
                this.orientationOption.select(1, false);
                break;
            }
        }
        this.soundOption = new OptionSelector(Strings.getInstance().soundLabel, new String[]{Strings.getInstance().soundOnText, Strings.getInstance().soundOffText}, 10, 100);
        this.add(this.soundOption);
        this.soundOption.x = left + 10;
        this.soundOption.y = this.orientationOption.y + this.orientationOption.height + this.margin;
        this.soundOption.layout();
        this.soundOption.listener = new SoundOptionListener(this);
        if (Settings.soundEnabled) {
            this.soundOption.select(0, false);
        } else {
            this.soundOption.select(1, false);
        }
        // Four choices, from off to high, at indices 0 to 3.
        this.vibrationOption = new OptionSelector(Strings.getInstance().vibrationLabel, new String[]{Strings.getInstance().vibrationOffText, Strings.getInstance().vibrationLowText, Strings.getInstance().vibrationMediumText, Strings.getInstance().vibrationHighText}, 10, 100);
        this.add(this.vibrationOption);
        this.vibrationOption.x = left + 10;
        this.vibrationOption.y = this.soundOption.y + this.soundOption.height + this.margin;
        this.vibrationOption.layout();
        this.vibrationOption.listener = new VibrationOptionListener(this);
        // Levels 0 to 2 map to the same index; 3 and any out-of-range value show the last choice,
        // index 3.
        switch (Settings.vibrationLevel) {
            case 0: {
                this.vibrationOption.select(0, false);
                break;
            }
            case 1: {
                this.vibrationOption.select(1, false);
                break;
            }
            case 2: {
                this.vibrationOption.select(2, false);
                break;
            }
            default: {
                this.vibrationOption.select(3, false);
                break;
            }
        }
        this.backlightOption = new OptionSelector(Strings.getInstance().backlightLabel, new String[]{Strings.getInstance().yesText, Strings.getInstance().noText}, 10, 100);
        this.add(this.backlightOption);
        this.backlightOption.x = left + 10;
        this.backlightOption.y = this.vibrationOption.y + this.vibrationOption.height + this.margin;
        this.backlightOption.layout();
        this.backlightOption.listener = new BacklightOptionListener(this);
        if (Settings.backlightEnabled) {
            this.backlightOption.select(0, false);
        } else {
            this.backlightOption.select(1, false);
        }
        this.autoSaveOption = new OptionSelector(Strings.getInstance().autoSaveLabel, new String[]{Strings.getInstance().yesText, Strings.getInstance().noText}, 10, 100);
        this.add(this.autoSaveOption);
        this.autoSaveOption.x = left + 10;
        this.autoSaveOption.y = this.backlightOption.y + this.backlightOption.height + this.margin;
        this.autoSaveOption.layout();
        this.autoSaveOption.listener = new AutoSaveOptionListener(this);
        if (Settings.autoSaveEnabled) {
            this.autoSaveOption.select(0, false);
        } else {
            this.autoSaveOption.select(1, false);
        }
        this.autoLoadOption = new OptionSelector(Strings.getInstance().autoLoadLabel, new String[]{Strings.getInstance().yesText, Strings.getInstance().noText}, 10, 100);
        this.add(this.autoLoadOption);
        this.autoLoadOption.x = left + 10;
        this.autoLoadOption.y = this.autoSaveOption.y + this.autoSaveOption.height + this.margin;
        this.autoLoadOption.layout();
        this.autoLoadOption.listener = new AutoLoadOptionListener(this);
        if (Settings.autoLoadEnabled) {
            this.autoLoadOption.select(0, false);
        } else {
            this.autoLoadOption.select(1, false);
        }
        this.confirmOption = new OptionSelector(Strings.getInstance().confirmLabel, new String[]{Strings.getInstance().confirmOnText, Strings.getInstance().confirmOffText}, 10, 100);
        this.add(this.confirmOption);
        this.confirmOption.x = left + 10;
        this.confirmOption.y = this.autoLoadOption.y + this.autoLoadOption.height + this.margin;
        this.confirmOption.layout();
        this.confirmOption.listener = new ConfirmOptionListener(this);
        if (Settings.confirmEnabled) {
            this.confirmOption.select(0, false);
        } else {
            this.confirmOption.select(1, false);
        }
        this.keypadOption = new OptionSelector(Strings.getInstance().keypadLabel, new String[]{Strings.getInstance().yesText, Strings.getInstance().noText}, 10, 100);
        this.add(this.keypadOption);
        this.keypadOption.x = left + 10;
        this.keypadOption.y = this.confirmOption.y + this.confirmOption.height + this.margin;
        this.keypadOption.layout();
        this.keypadOption.listener = new KeypadOptionListener(this);
        if (Settings.keypadEnabled) {
            this.keypadOption.select(0, false);
        } else {
            this.keypadOption.select(1, false);
        }
        this.hintOption = new OptionSelector(Strings.getInstance().hintLabel, new String[]{Strings.getInstance().yesText, Strings.getInstance().noText}, 10, 100);
        this.add(this.hintOption);
        this.hintOption.x = left + 10;
        this.hintOption.y = this.keypadOption.y + this.keypadOption.height + this.margin;
        this.hintOption.layout();
        this.hintOption.listener = new HintOptionListener(this);
        if (Settings.hintsEnabled) {
            this.hintOption.select(0, false);
        } else {
            this.hintOption.select(1, false);
        }
        // The buttons are added after all the selectors, and computeScrollLimit runs last, after
        // every item has been added and positioned.
        this.createButtons();
        this.computeScrollLimit();
    }

    /**
     * Restacks every row from currentScroll downward in the constructor's order, because each
     * row's y depends on the previous row's y and height; with margin 10 and currentScroll -40 the
     * list starts at y = -30.
     */
    protected void layoutItems() {
        this.listView.y = this.currentScroll + this.margin;
        this.themeOption.y = this.listView.y + this.listView.height + TextUtil.titleFont.getHeight() + this.margin;
        this.themeOption.layout();
        this.languageOption.y = this.themeOption.y + this.themeOption.height + this.margin;
        this.languageOption.layout();
        this.fontOption.y = this.languageOption.y + this.languageOption.height + this.margin;
        this.fontOption.layout();
        this.sizeOption.y = this.fontOption.y + this.fontOption.height + this.margin;
        this.sizeOption.layout();
        this.modeOption.y = this.sizeOption.y + this.sizeOption.height + this.margin;
        this.modeOption.layout();
        this.orientationOption.y = this.modeOption.y + this.modeOption.height + this.margin;
        this.orientationOption.layout();
        this.soundOption.y = this.orientationOption.y + this.orientationOption.height + this.margin;
        this.soundOption.layout();
        this.vibrationOption.y = this.soundOption.y + this.soundOption.height + this.margin;
        this.vibrationOption.layout();
        this.backlightOption.y = this.vibrationOption.y + this.vibrationOption.height + this.margin;
        this.backlightOption.layout();
        this.autoSaveOption.y = this.backlightOption.y + this.backlightOption.height + this.margin;
        this.autoSaveOption.layout();
        this.autoLoadOption.y = this.autoSaveOption.y + this.autoSaveOption.height + this.margin;
        this.autoLoadOption.layout();
        this.confirmOption.y = this.autoLoadOption.y + this.autoLoadOption.height + this.margin;
        this.confirmOption.layout();
        this.keypadOption.y = this.confirmOption.y + this.confirmOption.height + this.margin;
        this.keypadOption.layout();
        this.hintOption.y = this.keypadOption.y + this.keypadOption.height + this.margin;
        this.hintOption.layout();
        this.updateIndicator();
    }

    private void createButtons() {
        this.cancelButton = new MenuCommand(Strings.getInstance().cancelText, new CancelSettingsAction(this));
        this.add(this.cancelButton);
        this.saveButton = new MenuCommand(Strings.getInstance().saveText, new SaveSettingsAction(this));
        this.add(this.saveButton);
    }

    /**
     * Restores the vibration level from when the screen opened; if the list's selection differs
     * from the active skin, that selection becomes AppController.skinIndex and its skin is loaded
     * by name from skinNames.
     */
    private void restoreSettings() {
        Settings.vibrationLevel = this.originalLevel;
        if (this.listView.selectedIndex != AppController.skinIndex) {
            AppController.skinIndex = this.listView.selectedIndex;
            AppController.loadSkin(AppController.skinNames[AppController.skinIndex]);
        }
    }

    protected void paint(Graphics graphics) {
        // 16777215 is 0xFFFFFF, white; the whole screen is cleared before the inherited painting.
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, width, height);
        super.paint(graphics);
    }

    protected void paintBackdrop(Graphics graphics) {
        // Fills with colors[10] down to one pixel below the top of the softkey area, height -
        // softkeyHeight + 1 tall.
        AppController.drawBackground(graphics, AppController.colors[10], left, top, width, height - Metrics.softkeyHeight + 1);
    }

    /**
     * Only the first focused item handles the key, and if nothing has focus the key is dropped.
     * Option selectors get every key through dispatchKey, while other items treat key code -1 as
     * the start of a drag and -2 as a move down.
     */
    protected void handleKeyPress(int key) {
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i].hasFocus()) {
                if (this.items[i] instanceof OptionSelector) {
                    this.dispatchKey(key);
                } else if (key == -1) {
                    this.startDrag();
                } else if (key == -2) {
                    this.moveDown();
                } else {
                    this.dispatchKey(key);
                }
                return;
            }
        }
    }

    /**
     * The font, theme, language, size and mode values come from the selectors. Sound, vibration,
     * orientation and the yes/no flags come from the Settings fields as they stand when this runs.
     */
    private void saveSettings() {
        if (this.listView != null) {
            // With the list aligned to the active skin, a later restoreSettings finds no
            // difference and loads no skin.
            this.listView.selectedIndex = AppController.skinIndex;
        }
        ConfigStore.values[10] = String.valueOf(AppController.skinIndex);
        // Normal (index 0) is stored as 1 and large as 2, the fontSize value the constructor shows
        // as large.
        if (this.fontOption.getSelectedIndex() == 0) {
            ConfigStore.values[11] = String.valueOf(1);
        } else {
            ConfigStore.values[11] = String.valueOf(2);
        }
        // (index + 1) % 2 turns index 0 (on) into "1" and index 1 (off) into "0"; the next two
        // rows use the same mapping.
        ConfigStore.values[12] = String.valueOf((this.themeOption.getSelectedIndex() + 1) % 2);
        ConfigStore.values[13] = String.valueOf((this.languageOption.getSelectedIndex() + 1) % 2);
        ConfigStore.values[15] = String.valueOf((this.sizeOption.getSelectedIndex() + 1) % 2);
        // The mode index is stored unchanged, as 0 or 1.
        ConfigStore.values[16] = String.valueOf(this.modeOption.getSelectedIndex());
        // Slot 24 holds "1" when sound is off, the reverse of the flags below.
        if (!Settings.soundEnabled) {
            ConfigStore.values[24] = "1";
        } else {
            ConfigStore.values[24] = "0";
        }
        // Only levels 0 to 3 are written; any other level leaves slot 37 with its previous value.
        if (Settings.vibrationLevel == 0) {
            ConfigStore.values[37] = "0";
        } else if (Settings.vibrationLevel == 1) {
            ConfigStore.values[37] = "1";
        } else if (Settings.vibrationLevel == 2) {
            ConfigStore.values[37] = "2";
        } else if (Settings.vibrationLevel == 3) {
            ConfigStore.values[37] = "3";
        }
        // Any non-zero orientation is stored as "1".
        if (Settings.orientation == 0) {
            ConfigStore.values[42] = "0";
        } else {
            ConfigStore.values[42] = "1";
        }
        // The remaining flags store "1" for true and "0" for false.
        if (Settings.backlightEnabled) {
            ConfigStore.values[41] = "1";
        } else {
            ConfigStore.values[41] = "0";
        }
        if (Settings.autoSaveEnabled) {
            ConfigStore.values[43] = "1";
        } else {
            ConfigStore.values[43] = "0";
        }
        if (Settings.autoLoadEnabled) {
            ConfigStore.values[44] = "1";
        } else {
            ConfigStore.values[44] = "0";
        }
        if (Settings.confirmEnabled) {
            ConfigStore.values[47] = "1";
        } else {
            ConfigStore.values[47] = "0";
        }
        if (Settings.keypadEnabled) {
            ConfigStore.values[48] = "1";
        } else {
            ConfigStore.values[48] = "0";
        }
        if (Settings.hintsEnabled) {
            ConfigStore.values[49] = "1";
        } else {
            ConfigStore.values[49] = "0";
        }
        // Called once, after every slot above has been set.
        ConfigStore.getInstance().save();
    }

    protected void scroll(int delta) {
        super.scroll(delta);
    }

    /**
     * Static accessors give other classes in the package the private selectors of a given screen;
     * there is one for each selector except fontOption.
     */
    static OptionSelector getThemeOption(final SettingsScreen settingsScreen) {
        return settingsScreen.themeOption;
    }

    static OptionSelector getLanguageOption(final SettingsScreen settingsScreen) {
        return settingsScreen.languageOption;
    }

    static OptionSelector getSizeOption(final SettingsScreen settingsScreen) {
        return settingsScreen.sizeOption;
    }

    static OptionSelector getModeOption(final SettingsScreen settingsScreen) {
        return settingsScreen.modeOption;
    }

    static OptionSelector getOrientationOption(final SettingsScreen settingsScreen) {
        return settingsScreen.orientationOption;
    }

    static OptionSelector getSoundOption(final SettingsScreen settingsScreen) {
        return settingsScreen.soundOption;
    }

    static OptionSelector getVibrationOption(final SettingsScreen settingsScreen) {
        return settingsScreen.vibrationOption;
    }

    static OptionSelector getBacklightOption(final SettingsScreen settingsScreen) {
        return settingsScreen.backlightOption;
    }

    static OptionSelector getAutoSaveOption(final SettingsScreen settingsScreen) {
        return settingsScreen.autoSaveOption;
    }

    static OptionSelector getAutoLoadOption(final SettingsScreen settingsScreen) {
        return settingsScreen.autoLoadOption;
    }

    static OptionSelector getConfirmOption(final SettingsScreen settingsScreen) {
        return settingsScreen.confirmOption;
    }

    static OptionSelector getKeypadOption(final SettingsScreen settingsScreen) {
        return settingsScreen.keypadOption;
    }

    static OptionSelector getHintOption(final SettingsScreen settingsScreen) {
        return settingsScreen.hintOption;
    }

    /**
     * Static entry points that run the private save and restore steps for a given screen.
     */
    static void triggerSave(final SettingsScreen settingsScreen) {
        settingsScreen.saveSettings();
    }

    static void triggerRestore(final SettingsScreen settingsScreen) {
        settingsScreen.restoreSettings();
    }

    /**
     * Makes the same CalraRel.classLoaded call as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hq");
    }

    /**
     * Empty, since this class keeps no static state.
     */
    public static void staticSuperCleaningRoutine() {
    }
}
