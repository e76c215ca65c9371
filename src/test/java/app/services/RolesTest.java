/*
 * Exercises ServiceController, which takes a kind number and a target and plays a different role
 * for each kind. The roles are menu callback, toolbar click handler, text measurer, job factory
 * builder, location delivery, state reset and Kotlin class-header option visitor. Kind numbers
 * without a target produce preset objects. Constructors without a kind instead wrap ContentInfo,
 * input content or IntrospectableData. The last test starts MainActivity under Robolectric and
 * finishes it through DispatchLambda kind 28, using a View whose context is a ReactContext
 * pointing at that activity.
 */
package app.services;

import static org.junit.Assert.*;

import actionbar.ToolbarActionBar;
import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Build;
import android.text.*;
import android.view.*;
import android.view.accessibility.AccessibilityNodeProvider;
import app.expo.internal.DispatchLambda;
import cache.TimedCache;
import com.google.android.gms.location.LocationResult;
import com.phuonghoangtransport.gobook.MainActivity;
import dom.DomNode;
import engine.*;
import executor.JobExecutor;
import header.*;
import inputcontent.InputContentInfoApi25;
import introspection.IntrospectableData;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import layout.*;
import location.LocationCallbackBase;
import menu.*;
import metadata.AnnotationArrayVisitor;
import names.Name;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import screens.ScreenHost;
import splash.SplashScreenApi31;
import state.StateValue;
import types.DataType;
import widget.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RolesTest {
    @Test
    public void menus() {
        MenuModel root = new MenuModel();
        SubMenuModel sub = new SubMenuModel(root, 42);
        MenuPresenter presenter = new MenuPresenter(root, null);
        ServiceController menus = new ServiceController(1, presenter);
        // Navigation to the root menu is ignored, while a submenu records its id on the presenter;
        // both calls return false.
        assertFalse(menus.handleNavigation(root));
        assertFalse(menus.handleNavigation(sub));
        assertEquals(42, presenter.openSubMenuId);
        // A second controller serves as the callback and is asked.
        MenuPresenter inner = new MenuPresenter(root, null);
        // When the presenter has a callback, nested submenu navigation is forwarded to it, so the
        // inner presenter records 7.
        presenter.callback = new ServiceController(1, inner);
        assertFalse(menus.handleNavigation(new SubMenuModel(sub, 7)));
        assertEquals(7, inner.openSubMenuId);
        // A close request made with a submenu closes the root menu.
        menus.onRequestChanged(sub, true);
        assertTrue(root.closed);
        MenuItem[] selected = new MenuItem[1];
        Activity activity = new Activity() {
            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                selected[0] = item;
                return true;
            }
        };
        MenuItem item = new RoboMenuItem(3);
        // Kind 2 routes the toolbar's menu click to the activity's onOptionsItemSelected and
        // returns that method's answer.
        assertTrue(new ServiceController(2, new ToolbarActionBar(activity)).onMenuItemClick(item));
        assertSame(item, selected[0]);
    }

    @Test
    public void contentInfoAndInputContent() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The one-argument form wraps ContentInfo and forwards clip, source and flags from it, and
        // its toString puts the info inside ContentInfoCompat{...}; with kind 4 the same info gets
        // the default toString.
        ServiceController compat = new ServiceController(info);
        assertSame(info, compat.getWrapped());
        assertSame(clip, compat.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, compat.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, compat.getFlags());
        assertEquals("ContentInfoCompat{" + info + "}", compat.toString());
        assertFalse(new ServiceController(4, info).toString().startsWith("ContentInfoCompat"));
        Uri uri = Uri.parse("content://photos/1");
        // The three-argument form builds an InputContentInfoApi25 whose info carries the given
        // content URI.
        ServiceController input = new ServiceController(uri, new ClipDescription("photo", new String[]{"image/jpeg"}), null);
        assertEquals(uri, ((InputContentInfoApi25) input.target).info.getContentUri());
    }

    @Test
    public void presets() {
        // Kinds without a target create presets: 12 an accessibility provider that answers null
        // and refuses actions, 19 an empty TimedCache, 23 a StateValue holding false, 25 an empty
        // set, 26 a zero AtomicInteger and 0 the thread's Choreographer.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new ServiceController(12).target;
        assertNull(provider.createAccessibilityNodeInfo(1));
        assertNull(provider.findFocus(1));
        assertFalse(provider.performAction(1, 16, null));
        assertTrue(((TimedCache) new ServiceController(19).target).entries.isEmpty());
        assertEquals(false, ((StateValue) new ServiceController(23).target).getValue());
        assertEquals(Set.of(), new ServiceController(25).target);
        assertEquals(0, ((AtomicInteger) new ServiceController(26).target).get());
        assertSame(Choreographer.getInstance(), new ServiceController(0).target);
    }

    @Test
    public void measureCreateDeliverAndReset() {
        TextLayoutState text = new TextLayoutState();
        TextPaint paint = new TextPaint();
        paint.setTextSize(10);
        text.layoutResult.setValue(new TextLayoutResult(StaticLayout.Builder.obtain("abcdef", 0, 6, paint, 1000).build()));
        // Kind 5 turns the fifth argument, an x position, into a character offset through the
        // stored layout: the width of "abc" at text size 10 maps to offset 3.
        int offset = new ServiceController(5, text).measureWidth(0, 0, 0, 0, (int) paint.measureText("abc"), 1);
        assertEquals(3, offset);
        JobExecutor[] executors = {new JobExecutor() {}, new JobExecutor() {}, new JobExecutor() {}, new JobExecutor() {}};
        EngineListener listener = new EngineListener() {};
        // Kind 6 builds an EngineJobFactory from the Septuple, where the fourth element becomes
        // the animation executor and the fifth the resource listener.
        EngineJobFactory factory = (EngineJobFactory) new ServiceController(6, new Septuple(executors[0], executors[1],
                executors[2], executors[3], listener, listener, null)).create();
        assertSame(executors[3], factory.animationExecutor);
        assertSame(listener, factory.resourceListener);
        LocationResult result = LocationResult.create(List.of());
        LocationCallbackBase callback = new LocationCallbackBase();
        // Kind 7 hands its stored LocationResult to the callback it is given.
        new ServiceController(7, result).deliverResult(callback);
        assertSame(result, callback.lastResult);
        // Kind 8 resets a StateValue target; a null target throws NullPointerException and a
        // target of another type throws ClassCastException.
        new ServiceController(8, new StateValue(1)).onReset();
        assertThrows(NullPointerException.class, () -> new ServiceController(8, null).onReset());
        assertThrows(ClassCastException.class, () -> new ServiceController(8, "x").onReset());
    }

    @Test
    public void kotlinHeaderOptions() {
        HeaderVisitor visitor = new HeaderVisitor();
        ServiceController header = new ServiceController(9, visitor);
        // Kind 9 maps options by name. "k" sets the kind from an int (3 gives SYNTHETIC_CLASS, 0
        // gives UNKNOWN), and "mv" sets the metadata version. "xs" is taken only when non-empty
        // and "xi" only from an Integer, and other names are ignored.
        header.setOption(new Name("k"), 3);
        assertEquals(HeaderKind.SYNTHETIC_CLASS, visitor.kind);
        header.setOption(new Name("k"), 0);
        assertEquals(HeaderKind.UNKNOWN, visitor.kind);
        header.setOption(new Name("mv"), new int[]{2, 1});
        assertArrayEquals(new int[]{2, 1}, visitor.metadataVersion);
        header.setOption(new Name("xs"), "facade");
        header.setOption(new Name("xs"), "");
        assertEquals("facade", visitor.extraString);
        header.setOption(new Name("xi"), 5);
        header.setOption(new Name("xi"), "6");
        header.setOption(new Name("other"), 7);
        assertEquals(Integer.valueOf(5), visitor.extraInt);
        // createTypeHandler gives "d1" and "d2" array visitors that fill data and strings
        // respectively when visitEnd is called; any other name gets null.
        AnnotationArrayVisitor d1 = header.createTypeHandler(new Name("d1"));
        d1.visitString("a");
        d1.visitEnd();
        AnnotationArrayVisitor d2 = header.createTypeHandler(new Name("d2"));
        d2.visitString("b");
        d2.visitEnd();
        assertArrayEquals(new String[]{"a"}, visitor.data);
        assertArrayEquals(new String[]{"b"}, visitor.strings);
        assertNull(header.createTypeHandler(new Name("d3")));
        // With "id" as the only allowed key, transformData keeps name, the listed props and
        // children and drops "secret"; a null node gives null.
        ServiceController converter = new ServiceController(new IntrospectableData(Set.of("id")));
        DomNode node = new DomNode("View", Map.of("id", 1, "secret", 2), List.of());
        assertEquals(Map.of("name", "View", "id", 1, "children", List.of()), converter.transformData(node));
        assertNull(converter.transformData(null));
        assertEquals(DataType.MAP, converter.getDataType());
    }

    @Test
    public void mainActivityStartsWithItsSplashAndFinishesOnBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After setup the activity's splash screen wraps a SplashScreenApi31.
        assertTrue(activity.splashScreen.target instanceof SplashScreenApi31);
        com.facebook.react.bridge.ReactContext context = new com.facebook.react.bridge.ReactContext(RuntimeEnvironment.getApplication());
        context.currentActivity = activity;
        new DispatchLambda(28, new ScreenHost(new View(context))).invoke();
        assertTrue(activity.isFinishing());
    }
}
