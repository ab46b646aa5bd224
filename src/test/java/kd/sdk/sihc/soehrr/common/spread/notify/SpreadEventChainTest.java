/*
 * Checks that SpreadEventChain keeps one listener per action name in each of two phases, before
 * and after, chosen in getListener by a boolean flag (true for before), and that a listener gets
 * the NotifyEvent passed to doNotify. The first test fires a cancelling before-listener and an
 * after-handler adapted from IAfterEventHandle on ADD_ROW. The second covers a later registration
 * replacing an earlier one, lookups of actions with nothing registered, and unregistration
 * returning what it removed.
 */
package kd.sdk.sihc.soehrr.common.spread.notify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kd.sdk.sihc.soehrr.common.enums.ActionNameEnum;

import org.junit.jupiter.api.Test;

class SpreadEventChainTest {

    @Test
    void listenersRegisteredPerActionAreLookedUpAndNotified() {
        SpreadEventChain chain = new SpreadEventChain();
        List<String> seen = new ArrayList<>();
        chain.registerBeforeEvent(ActionNameEnum.ADD_ROW, ev -> {
            seen.add("before " + ev.getActionName() + " " + ev.getParam());
            // Both phases are fired with this same event object, so the cancel flag set here is
            // still visible after the after phase has run.
            ev.setCancel(true);
        });
        List<ActionNameEnum> after = new ArrayList<>();
        // The handler only records what it is handed; the assertions below show it receives the
        // action name ADD_ROW.
        IAfterEventHandle handle = after::add;
        chain.registerAfterEvent(ActionNameEnum.ADD_ROW, handle::afterSpreadEventHandle);

        NotifyEvent event = new NotifyEvent(this, ActionNameEnum.ADD_ROW, 3);
        // getListener returns null for an action with no listener in that phase (see chainRules),
        // so the before phase is fired only after containsBeforeActionName confirms one exists.
        if (chain.containsBeforeActionName(ActionNameEnum.ADD_ROW)) {
            chain.getListener(true, ActionNameEnum.ADD_ROW).doNotify(event);
        }
        chain.getListener(false, ActionNameEnum.ADD_ROW).doNotify(event);
        assertEquals(1, seen.size());
        // The action prints as its enum name and getParam is the 3 given to the constructor.
        assertEquals("before ADD_ROW 3", seen.get(0));
        assertTrue(event.isCancel());
        assertEquals(1, after.size());
        assertEquals(ActionNameEnum.ADD_ROW, after.get(0));
    }

    @Test
    void chainRules() {
        SpreadEventChain chain = new SpreadEventChain();
        NotifyListener first = ev -> { };
        NotifyListener second = ev -> { };
        chain.registerBeforeEvent(ActionNameEnum.ADD_COL, first);
        chain.registerBeforeEvent(ActionNameEnum.ADD_COL, second);
        // one listener per action and phase: the later one replaces the earlier
        assertSame(second, chain.getListener(true, ActionNameEnum.ADD_COL));
        // Registering in the before phase leaves the after phase of the same action empty.
        assertNull(chain.getListener(false, ActionNameEnum.ADD_COL));
        assertFalse(chain.containsAfterActionName(ActionNameEnum.ADD_COL));
        assertNull(chain.getListener(true, ActionNameEnum.ADD_ROW));
        // Unregistering returns the listener it removed, so a second call on the same action finds
        // nothing and returns null.
        assertSame(second, chain.unregisterBeforeEvent(ActionNameEnum.ADD_COL));
        assertNull(chain.unregisterBeforeEvent(ActionNameEnum.ADD_COL));
        assertFalse(chain.containsBeforeActionName(ActionNameEnum.ADD_COL));
        assertNull(chain.unregisterAfterEvent(ActionNameEnum.ADD_COL));
    }
}
