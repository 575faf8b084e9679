/*
 * Checks that /friendsgui opens the main menu, that an argument gets the syntax message, and that
 * each of the five main menu items opens its menu with a click sound while the click itself is
 * cancelled.
 */
package cloud.quanovik.lobbyfriends;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
        player("Alice", -1, "none");
        run("join Alice");
    }

    @Test
    void friendsguiOpensTheMainMenuAndArgumentsGetTheSyntax() {
        String menu = run("cmd Alice friendsgui", "show Alice");
        assertHas(menu, "[open] Alice: §8» §6Friends");
        assertHas(menu, "  10 SKULL_ITEM:3 x1 name=§6Friends owner=Alice");
        assertHas(menu, "  12 GOLD_HELMET:0 x1 name=§6Clan");
        assertHas(run("cmd Alice friendsgui x"),
                "[chat] Alice: §a§lLobby §8× §7Wrong syntax. Please try this§8: §c/friendsgui");
    }

    @Test
    void eachMainMenuItemOpensItsMenu() {
        // Main menu slot and the title of the menu it opens.
        String[][] items = {{"10", "Your friends"}, {"12", "Clan"}, {"14", "Friend requests"}, {"16", "Settings"}, {"22", "Shop"}};
        for (String[] item : items) {
            String out = run("cmd Alice friendsgui", "click Alice " + item[0]);
            assertHas(out, "[open] Alice: §8» §6" + item[1] + "\n[sound] Alice: WOOD_CLICK");
            assertHas(out, "[cancelled] Alice: InventoryClickEvent");
        }
    }
}
