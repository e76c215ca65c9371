/*
 * Reports by its boolean whether navigation for the given menu was handled.
 */
package widget;

import menu.MenuModel;

public interface MenuActionListener
{
    boolean handleNavigation(MenuModel menuModel);
}
