/*
 * Ties one fixed menu to a callback that can be swapped, plus an openSubMenuId int that starts at
 * 0.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public final class MenuPresenter
{
    public final MenuModel menu;
    public int openSubMenuId;
    public MenuCallback callback;

    public MenuPresenter(MenuModel menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
