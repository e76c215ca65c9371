/*
 * A menu nested under a parent and tagged with an item id; getRootMenu walks up through the
 * parents until a menu returns itself, so any chain of submenus resolves to its top menu.
 */
package menu;

public final class SubMenuModel extends MenuModel
{
    public final MenuModel parentMenu;
    public final Item item;

    public SubMenuModel(MenuModel parentMenu, int itemId) {
        this.parentMenu = parentMenu;
        this.item = new Item(itemId);
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }

    public static final class Item
    {
        public final int itemId;

        Item(int itemId) {
            this.itemId = itemId;
        }
    }
}
