/*
 * Builds the home screen from a heading-and-text label with an open button stacked beneath it,
 * adds softkey commands for open, refresh and back, and keeps a fixed home URL that other classes
 * read through getHomeUrl.
 */
package unnamed;

import calrarel.CalraRel;

public class HomeScreen extends ScrollableScreen
{

    private TextLabel menuList;
    private ButtonItem scrollBar;
    private MenuCommand firstButton;
    private MenuCommand secondButton;
    private MenuCommand thirdButton;
    private String homeUrl;

    static 
    {
        CalraRel.classLoaded("sa");
    }

    public HomeScreen()
    {
        homeUrl = "http://portal.example";
        menuList = new TextLabel(Strings.getInstance().homeHeading, Strings.getInstance().homeText, screenWidth);
        positionItem(menuList);
        // The button starts at one sixth of the screen width and is two thirds wide, so it is
        // centred; its height is the default font height plus 6.
        scrollBar = new ButtonItem(Strings.getInstance().openLabel, new HomeButtonAction(this), screenWidth / 6, 0, 2 * screenWidth / 3, TextUtil.defaultFont.getHeight() + 6);
        positionItem(scrollBar);
        scrollBar.setFocused(true);
        firstButton = new MenuCommand(Strings.getInstance().backLabel, new QuitAction(this));
        secondButton = new MenuCommand(Strings.getInstance().refreshLabel, new RefreshAction3(this));
        // The open softkey reuses the button's own action, so both run the same HomeButtonAction.
        thirdButton = new MenuCommand(Strings.getInstance().openLabel, scrollBar.action);
        addCommand(thirdButton);
        addCommand(secondButton);
        addCommand(firstButton);
        AppController.showStatus(Strings.getInstance().homeStatus);
    }

    // Places the item below the last one, or at the top of the content area
    private void positionItem(ScreenItem item)
    {
        // With no items yet, the item goes to topMargin + 5 + gap + currentScroll; otherwise a
        // last item at posY 40 with height 20 puts this one at 65.
        if(items == null || items.length == 0)
            item.posY = topMargin + 5 + gap + currentScroll;
        else
            item.posY = items[items.length - 1].posY + items[items.length - 1].height + 5;
        addItem(item);
    }

    static String getHomeUrl(HomeScreen screen)
    {
        return screen.homeUrl;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("sa");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
