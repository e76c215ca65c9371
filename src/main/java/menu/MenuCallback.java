/*
 * Two callbacks taking a menu model; handleNavigation reports by its boolean whether navigation
 * was handled.
 */
package menu;

public interface MenuCallback
{
    boolean handleNavigation(MenuModel menuModel);

    void onRequestChanged(MenuModel menuModel, boolean all);
}
