/*
 * Robolectric tests of the group request screen against an HTTP server on port 8080, which a
 * Python script starts fresh for each test from recorded answers. Each test opens MainActivity
 * with a uid, group and type, and waits for a row count. It then taps rows or screen controls and
 * checks text, toasts, dialogs and statuses. Every step that depends on the network goes through
 * await, which drives the request threads and the paused main looper.
 */
package com.norraria.im.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.norraria.im.chat.api.GroupApplyListApi.Result.RecordsBean;
import com.norraria.im.chat.fragment.GroupApplyListFragment;
import com.norraria.imsdk.contact.activity.ContactDetailActivity;
import com.norraria.imsdk.contact.db.ContactDaoManager;
import com.norraria.imsdk.db.greendao.ConversationEntity;
import com.norraria.imsdk.netty.model.MsgBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class GroupApplyListFragmentTest {

    private Process server;
    private MainActivity activity;
    private GroupApplyListFragment fragment;

    @Before
    public void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server.py", "8080", "stubs/requests.json").start();
        // Blocks until the server writes its first byte of output, so that requests don't race its
        // startup.
        server.getInputStream().read();
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        // Waiting for the process to exit frees port 8080 before the next test, or before the
        // in-process server binds it.
        server.waitFor();
    }

    private void open(String uid, String groupId, int type, int rows) {
        // UserSession reads the signed-in uid from this property.
        System.setProperty("uid", uid);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("groupId", groupId).putExtra("type", type)).setup().get();
        fragment = (GroupApplyListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> rows().size() == rows);
        System.out.println(rows());
    }

    private void await(BooleanSupplier done) {
        // Runs up to 250 rounds: 20 ms of real sleep lets the request threads finish, then 100 ms
        // of looper time runs their posted callbacks. That is about 5 s of real time before giving
        // up.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more second flushes the work queued in the last round; await(() -> true) is just
        // this flush.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(done.getAsBoolean());
    }

    private List<RecordsBean> rows() {
        return fragment.applyAdapter.getData();
    }

    private View view(int position, int id) {
        // A negative position means a screen-level view, looked up in the activity instead of in a
        // row.
        return position < 0 ? activity.findViewById(id) : fragment.applyAdapter.getViewByPosition(position, id);
    }

    private void tap(int position, int id) {
        view(position, id).performClick();
        await(() -> true);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    /**
     * Taps OK: the dialog's content holds the CustomPopup, whose child 2 is the OK button.
     */
    private void confirm() {
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void opensTheList() {
        // Stores a local name for u1's group g1, which row 0 is then expected to show as its
        // group.
        ContactDaoManager.getInstance().db.execSQL("INSERT INTO group_entity VALUES (?, ?, ?)", new Object[]{"u1", "g1", "Local"});
        open("u1", null, 0, 15);
        assertEquals("user01 Local Chess", text(0, R.id.user_tv) + " " + text(0, R.id.group_tv) + " " + text(1, R.id.group_tv));
        open("u1", "g2", 0, 8);
        open("u1", null, 1, 1);
        assertEquals("Refused", text(0, R.id.state_tv));
        assertFalse(view(-1, R.id.agreeBtn).isShown());
    }

    @Test
    public void pagesAndRefreshes() {
        open("u1", null, 0, 15);
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        refreshLayout.autoLoadMore();
        await(() -> rows().size() == 16);
        // After the page that brings the count to 16, load-more is expected not to start again. A
        // refresh then brings back the first 15 rows.
        assertFalse(refreshLayout.autoLoadMore());
        refreshLayout.autoRefresh();
        await(() -> rows().size() == 15);
    }

    @Test
    public void marksGroupNoticesRead() {
        ConversationManager.getInstance().conversations.put("u3", List.of(new ConversationEntity("p1", 1), new ConversationEntity("p5", 5)));
        MessageManager.getInstance().lastMessages.put("p5", new MsgBean("s5"));
        // u3 has no requests. The test expects the type-5 conversation p5 to become the current
        // peer and to get a read receipt for its last message, s5.
        open("u3", null, 0, 0);
        assertEquals("p5", ChatManager.getInstance().currentPeer);
        assertEquals(List.of("p5/s5"), ChatManager.getInstance().receipts);
    }

    @Test
    public void ticksRowsAndAll() {
        open("u1", null, 0, 15);
        // Tapping a row's body ticks it just like its box. The second tap on row 1 unticks it.
        tap(0, R.id.item_group_apply_root);
        tap(1, R.id.checkBox);
        tap(1, R.id.checkBox);
        assertEquals(List.of(rows().get(0)), fragment.applyAdapter.getCheckedList());
        // The screen box ticks all rows unless all are ticked, in which case it clears them. Here
        // that gives all, then row 3 unticked, then all again, then none.
        tap(-1, R.id.checkboxLl);
        tap(3, R.id.checkBox);
        tap(-1, R.id.checkboxLl);
        assertEquals(rows(), fragment.applyAdapter.getCheckedList());
        tap(-1, R.id.checkboxLl);
        assertEquals(List.of(), fragment.applyAdapter.getCheckedList());
    }

    @Test
    public void approvesOneAndRefusesTicked() {
        open("u1", null, 0, 15);
        tap(-1, R.id.refuseBtn);
        // Refusing with nothing ticked only shows a toast; no dialog opens.
        assertEquals("No request selected", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        tap(2, R.id.checkBox);
        tap(0, R.id.agree_btn);
        confirm();
        // Approving row 0 by itself also clears the tick on row 2.
        await(() -> text(0, R.id.state_tv).equals("Agreed") && fragment.applyAdapter.getCheckedList().isEmpty());
        tap(1, R.id.checkBox);
        tap(3, R.id.checkBox);
        tap(-1, R.id.refuseBtn);
        confirm();
        // Refusing the ticked rows 1 and 3 sets both to 2 and leaves row 2 pending. Reopening the
        // screen then expects 13 rows.
        await(() -> rows().get(1).getBeStatus() == 2 && rows().get(2).getBeStatus() == 0 && rows().get(3).getBeStatus() == 2);
        open("u1", null, 0, 13);
    }

    @Test
    public void opensApplicantContactPage() {
        open("u1", null, 0, 15);
        tap(1, R.id.avatar);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping row 1's avatar starts the contact page for that applicant, user02.
        assertEquals("user02", Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void failuresTellTheUser() throws Exception {
        open("u1", null, 0, 15);
        stopServer();
        String[] answer = {"{}"};
        // Takes over port 8080 with a server that replies with answer[0]. It is a one-slot array
        // so that each step can change the reply.
        HttpServer stale = HttpServer.create(new InetSocketAddress(8080), 0);
        stale.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer[0].getBytes());
            exchange.close();
        });
        stale.start();
        tap(0, R.id.agree_btn);
        confirm();
        // An empty object carries no data, so the approval is expected to show a toast and leave
        // row 0 pending.
        await(() -> "Operation failed".equals(ShadowToast.getTextOfLatestToast()) && rows().get(0).getBeStatus() == 0);
        answer[0] = "{'data':[{'beStatus':'1','gone':true}]}";
        tap(1, R.id.checkBox);
        tap(0, R.id.agree_btn);
        confirm();
        // A data list that carries an extra field is accepted, and the ticks are cleared.
        await(() -> fragment.applyAdapter.getCheckedList().isEmpty());
        answer[0] = "{'data':{'total':0}}";
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        refreshLayout.autoRefresh();
        await(() -> rows().isEmpty() && !view(-1, R.id.agreeBtn).isShown());
        stale.stop(0);
        refreshLayout.autoRefresh();
        // With nothing listening on the port, the toast shows the connection error and the refresh
        // stops.
        await(() -> ShadowToast.getTextOfLatestToast().equals("Request failed: Connection refused") && !refreshLayout.isRefreshing());
        startServer();
        refreshLayout.autoRefresh();
        await(() -> view(-1, R.id.agreeBtn).isShown());
    }
}
