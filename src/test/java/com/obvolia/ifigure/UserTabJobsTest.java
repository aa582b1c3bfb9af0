/*
 * Robolectric tests, run with native graphics, for the user tab and the screens reached from it:
 * the profile header and its lists, profile editing with avatars, addresses, following people and
 * labels, another user's page, and sharing. Each test seeds StubServer with calls and publish(),
 * signs in, starts the app and navigates by clicks. It then asserts both on the views and on
 * server() state such as users, follows, blocks, reports and addresses. Server answers arrive
 * asynchronously, so checks that depend on them poll with waitUntil. The helpers at the end locate
 * list headers, page through lists and compare drawables, and other test classes reuse them.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.InformActivity;
import com.obvolia.ifigure.ui.LookZoomImageActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.ui.user.TabUserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.StubServer;

import static com.obvolia.ifigure.AppHarness.*;
import static org.junit.Assert.*;

/**
 * The user tab, profile editing, addresses, following and labels, other users' pages,
 * each from the app's start as a signed-in user against StubServer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserTabJobsTest {

    @After
    public void tearDown() {
        finish();
    }

    /** The header, the four lists paged, like/unlike from a list, a row opens, pull to refresh. */
    @Test
    public void job1UserTabShowsProfileAndPagesItsLists() throws Exception {
        // Each user() call returns {userId, token} for a freshly registered account.
        String[] a = user("13913000001"), b = user("13913000002");
        // signIn returns the signed-in user's id, and token() gives that user's token for server
        // calls.
        String me = signIn("13913000003", "pw123456"), token = token();
        ok(call("app/setting", token, "userNickname=" + enc("画者") + "&userSign=" + enc("画山画水")));
        ok(call("app/setAttention", a[1], "userAttentionId=" + me));
        ok(call("app/setAttention", b[1], "userAttentionId=" + me));
        ok(call("app/setAttention", token, "userAttentionId=" + a[0]));
        for (int i = 0; i < 11; i++) {
            publish(token, "作品" + i);
            publish(token, "草稿" + i, 0, "101", "1", "1", true);
            ok(call("app/setLike", token, "likeLiteratureId=" + publish(a[1], "喜欢" + i)));
        }
        // One work by b is collected; the collected list should then hold exactly this one.
        String kept = publish(b[1], "收藏");
        ok(call("app/setCollect", token, "literatureId=" + kept));

        Activity main = startToMain();
        View tab = userTab(main), top = header(tab);
        // The profile loads asynchronously, so the fans count is awaited before the other header
        // fields are read.
        waitUntil("the profile", () -> text(top, R.id.tv_fans_num).equals("2"));
        assertEquals("画者", text(top, R.id.tv_name));
        assertEquals("1", text(top, R.id.tv_attention_num));
        assertEquals("画山画水", text(top, R.id.tv_sign));
        assertEquals("所有作品 (11)", text(top, R.id.tv_literatrue));
        assertEquals("草稿 (11)", text(top, R.id.tv_draft));

        RecyclerView works = tab.findViewById(R.id.rv_literatrue);
        // The works list holds 11 items, with the newest, "作品10", first and "作品0" last.
        pages(works, 11, "作品10", "作品0");
        // my own work liked from the works list; the row keeps the like when the list redraws
        // (as it does when the tab reloads, before the reload's answer comes)
        View like = row(works, 1).findViewById(R.id.tv_like);
        // The first data object is kept so a reload can be detected by reference inequality
        // further on.
        Object before = ((BaseQuickAdapter<?, ?>) works.getAdapter()).getData().get(0);
        click(like);
        waitUntil("the like", like::isSelected);
        // Rebinding row 1 and running a measure and layout pass at the list's current size redraws
        // the row from adapter data, so the like must live in the data and not only in the clicked
        // view's state.
        works.getAdapter().notifyItemChanged(1);
        works.measure(View.MeasureSpec.makeMeasureSpec(works.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(works.getHeight(), View.MeasureSpec.EXACTLY));
        works.layout(works.getLeft(), works.getTop(), works.getRight(), works.getBottom());
        View liked1 = works.getLayoutManager().findViewByPosition(1);
        // After the redraw the row shows a like count of 1 and keeps the selected state.
        assertEquals("1", text(liked1, R.id.tv_like));
        assertTrue(liked1.findViewById(R.id.tv_like).isSelected());
        // The like triggers a reload of the list; the test waits for it so the later steps start
        // from settled data.
        waitUntil("the reload after the like", () -> ((BaseQuickAdapter<?, ?>) works.getAdapter()).getData().get(0) != before);

        click(top.findViewById(R.id.tv_draft));
        RecyclerView drafts = tab.findViewById(R.id.rv_draft);
        assertEquals(View.VISIBLE, drafts.getVisibility());
        pages(drafts, 11, "草稿10", "草稿0");
        click(top.findViewById(R.id.tv_like));
        RecyclerView liked = tab.findViewById(R.id.rv_like);
        // 12 liked works: a's eleven plus my own work liked above, which is the newest like and so
        // comes first.
        pages(liked, 12, "作品10", "喜欢0");
        // unliked from the liked list: the row leaves it
        click(row(liked, 1).findViewById(R.id.tv_like));
        // After the reload the first page holds 10 of the remaining 11, and the server total
        // confirms 11.
        waitUntil("the row gone and the list reloaded", () -> !texts(liked).contains("作品10") && data(liked).size() == 10);
        assertEquals(11, call("app/getLikeWorks", token, "currentPage=1&size=50").getAsJsonObject("data").get("total").getAsInt());

        click(top.findViewById(R.id.tv_collect));
        RecyclerView collected = tab.findViewById(R.id.rv_collect);
        waitUntil("the collected work", () -> data(collected).size() == 1);
        // Position 1 again skips the header and opens the collected work's details with its id.
        click(row(collected, 1));
        Activity details = follow(main);
        assertTrue(details instanceof ArticleDetailsActivity);
        assertEquals(kept, details.getIntent().getStringExtra("id"));

        // pull to refresh shows what changed on the server
        ok(call("app/setting", token, "userNickname=" + enc("画者") + "&userSign=" + enc("只画山")));
        // Calling setAttention a second time undoes a's follow, so after the refresh the fans
        // count drops from 2 to 1.
        ok(call("app/setAttention", a[1], "userAttentionId=" + me));
        pull(tab.findViewById(R.id.refresh));
        waitUntil("the new sign", () -> text(top, R.id.tv_sign).equals("只画山"));
        assertEquals("1", text(top, R.id.tv_fans_num));
        // Once the answer is shown the pull-to-refresh indicator must be off.
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.refresh)).isRefreshing());
    }

    /** Nickname (never empty), sign, sex, birthday and a picked avatar, saved and shown on return. */
    @Test
    public void job2EditsTheProfileWithAPickedAvatar() throws Exception {
        String me = signIn("13913000011", "pw123456");
        Activity main = startToMain();
        View top = header(userTab(main));
        // A new account shows the default nickname, which is a fixed prefix plus the user id.
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("用户" + me));
        click(top.findViewById(R.id.ll_edit_data));
        Activity edit = follow(main);
        assertEquals("编辑资料", text(edit.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("用户" + me, text(edit.getWindow().getDecorView(), R.id.et_nick_name));
        // Saving with an empty nickname shows a toast and keeps the edit screen open.
        type(edit.findViewById(R.id.et_nick_name), "");
        click(edit.findViewById(R.id.tv_right));
        assertEquals("昵称不能为空", toast());
        assertFalse(edit.isFinishing());

        type(edit.findViewById(R.id.et_nick_name), "山水");
        type(edit.findViewById(R.id.et_sign), "画山画水");
        // The two sex buttons exclude each other: choosing girl deselects boy and is later stored
        // as "F".
        click(edit.findViewById(R.id.tv_boy));
        assertTrue(edit.findViewById(R.id.tv_boy).isSelected());
        click(edit.findViewById(R.id.tv_girl));
        assertFalse(edit.findViewById(R.id.tv_boy).isSelected());
        click(edit.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is May and the field shows
        // 1990-05-20.
        picker.updateDate(1990, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-20", text(edit.getWindow().getDecorView(), R.id.tv_birthday));

        // the avatar: a picture from the picker, uploaded when back from LookPhotoActivity
        click(edit.findViewById(R.id.iv_photo));
        Activity look = follow(edit);
        assertEquals("查看头像", text(look.getWindow().getDecorView(), R.id.tv_title));
        click(look.findViewById(R.id.iv_right_more));
        click(popup(look, R.id.tv_picture));
        LocalMedia photo = PublishJobsTest.image("face.jpg", Color.MAGENTA);
        // The picked image is a generated magenta JPEG whose bytes are compared with the upload at
        // the end.
        PublishJobsTest.pick(look, photo);
        click(look.findViewById(R.id.iv_right_more));
        click(popup(look, R.id.tv_save));
        assertEquals("成功保存到相册", toast());
        click(look.findViewById(R.id.iv_back));
        PublishJobsTest.back(look, edit);
        // The upload happens on return from the viewer; loaded() waits for its loading dialog to
        // close before saving the profile.
        loaded();
        click(edit.findViewById(R.id.tv_right));
        waitUntil("saved", edit::isFinishing);
        PublishJobsTest.back(edit, main);
        waitUntil("the new name", () -> text(top, R.id.tv_name).equals("山水"));
        assertEquals("画山画水", text(top, R.id.tv_sign));

        JsonObject u = server().users.get(me);
        assertEquals("F", u.get("userSex").getAsString());
        assertEquals("1990-05-20", u.get("userBirthday").getAsString());
        // The stored avatar must be byte-for-byte the picked file, so a picked picture is uploaded
        // unchanged.
        assertArrayEquals(Files.readAllBytes(new File(photo.getPath()).toPath()), stored(u.get("userIcon").getAsString()));
    }

    /** A system avatar (SystemPhotoActivity) comes back to LookPhotoActivity as a file and is uploaded. */
    @Test
    public void job2SystemAvatarIsUploaded() throws Exception {
        String me = signIn("13913000012", "pw123456");
        Activity main = startToMain();
        View top = header(userTab(main));
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("用户" + me));
        // The header's avatar opens the same edit screen as the edit-data row.
        click(top.findViewById(R.id.iv_photo));
        Activity edit = follow(main);
        click(edit.findViewById(R.id.iv_photo));
        Activity look = follow(edit);
        click(look.findViewById(R.id.iv_right_more));
        click(popup(look, R.id.tv_system));
        Activity system = follow(look);
        assertEquals("系统头像", text(system.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView photos = system.findViewById(R.id.rv_data);
        // The system avatar screen offers four pictures.
        assertEquals(4, photos.getAdapter().getItemCount());
        // The row at position 1 is the one compared with the icon_system_photo_2 resource below.
        click(row(photos, 1));
        click(system.findViewById(R.id.tv_right));
        PublishJobsTest.back(system, look);
        click(look.findViewById(R.id.iv_back));
        PublishJobsTest.back(look, edit);
        loaded();
        click(edit.findViewById(R.id.tv_right));
        waitUntil("saved", edit::isFinishing);

        // The system picture is uploaded as a re-encoded JPEG, so it is compared by width and by
        // the centre pixel, not by bytes.
        byte[] jpeg = stored(server().users.get(me).get("userIcon").getAsString());
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        Bitmap shown = BitmapFactory.decodeResource(system.getResources(), R.mipmap.icon_system_photo_2);
        assertEquals(shown.getWidth(), sent.getWidth());
        int a = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), b = sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
        // The summed RGB channel difference must stay under 24; for example, (200,100,50) against
        // (205,98,60) gives 5+2+10=17 and passes.
        assertTrue(Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 24);
    }

    /** Addresses added, edited and deleted, and one picked back into the profile. */
    @Test
    public void job3AddressesAreAddedEditedDeletedAndPicked() throws Exception {
        String me = signIn("13913000021", "pw123456");
        Activity main = startToMain();
        View top = header(userTab(main));
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("用户" + me));
        click(top.findViewById(R.id.ll_edit_data));
        Activity edit = follow(main);
        click(edit.findViewById(R.id.tv_address_name));
        Activity list = follow(edit);
        View screen = list.getWindow().getDecorView();
        assertEquals("收货地址", text(screen, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // Two addresses are added one after the other through the add form, each returning to the
        // list.
        for (String[] a : new String[][]{{"张三", "13800000001", "成都市一环路1号"}, {"李四", "13800000002", "成都市二环路2号"}}) {
            click(list.findViewById(R.id.tv_right));
            Activity add = follow(list);
            assertEquals("添加地址", text(add.getWindow().getDecorView(), R.id.tv_title));
            // The delete button is hidden when the form adds a new address.
            assertFalse(add.findViewById(R.id.tv_delete).isShown());
            address(list, add, a[0], a[1], a[2]);
        }
        // Each row shows name and phone joined by two spaces, then the address, then the edit
        // label.
        waitUntil("two addresses", () -> texts(rows).equals(Arrays.asList(
                "张三  13800000001", "成都市一环路1号", "编辑", "李四  13800000002", "成都市二环路2号", "编辑")));

        // Editing row 0 opens the form pre-filled with that address.
        click(row(rows, 0).findViewById(R.id.tv_edit));
        Activity change = follow(list);
        View form = change.getWindow().getDecorView();
        assertEquals("编辑地址", text(form, R.id.tv_title));
        assertEquals(Arrays.asList("张三", "13800000001", "成都市一环路1号"),
                Arrays.asList(text(form, R.id.et_name), text(form, R.id.et_phone), text(form, R.id.et_address)));
        address(list, change, "张三", "13800000009", "成都市三环路3号");
        waitUntil("the edited address", () -> texts(rows).contains("张三  13800000009"));

        // The second address is deleted from its edit form, leaving one row in the list and one on
        // the server.
        click(row(rows, 1).findViewById(R.id.tv_edit));
        Activity remove = follow(list);
        click(remove.findViewById(R.id.tv_delete));
        waitUntil("deleted", remove::isFinishing);
        PublishJobsTest.back(remove, list);
        waitUntil("one address", () -> texts(rows).equals(Arrays.asList("张三  13800000009", "成都市三环路3号", "编辑")));
        assertEquals(1, server().accounts.addresses.get(me).size());

        // Tapping a row rather than its edit button returns to the edit screen with that address's
        // name filled in.
        click(row(rows, 0));
        PublishJobsTest.back(list, edit);
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.tv_address_name));
    }

    /** Followed people (mutual marked), unfollow, open one; the followed labels and their list. */
    @Test
    public void job4FollowingListsPeopleAndLabels() throws Exception {
        String[] a = user("13913000031"), b = user("13913000032");
        String me = signIn("13913000033", "pw123456"), token = token();
        // Only a has a sign, so b's row shows the placeholder sign text.
        ok(call("app/setting", a[1], "userNickname=" + enc("阿甲") + "&userSign=" + enc("甲的签名")));
        ok(call("app/setting", b[1], "userNickname=" + enc("阿乙")));
        ok(call("app/setAttention", token, "userAttentionId=" + a[0]));
        // User a follows me back, making a mutual follow that the list marks.
        ok(call("app/setAttention", a[1], "userAttentionId=" + me));
        ok(call("app/setAttention", token, "userAttentionId=" + b[0]));
        // A label is created and its tagId taken from the answer; a's work under it makes one
        // participant.
        JsonObject tag = call("app/saveTag", token, "tagName=" + enc("墨竹" + me)).getAsJsonObject("data");
        String tagId = tag.get("tagId").getAsString();
        publish(a[1], "竹", tagId);
        ok(call("app/setAttentionTag", token, "tagId=" + tagId));

        Activity main = startToMain();
        View top = header(userTab(main));
        waitUntil("the profile", () -> text(top, R.id.tv_attention_num).equals("2"));
        click(top.findViewById(R.id.ll_attention));
        Activity follows = follow(main);
        View screen = follows.getWindow().getDecorView();
        assertEquals("关注", text(screen, R.id.tv_title));
        RecyclerView people = follows.findViewById(R.id.rv_attention_list);
        // User b, followed after a, comes first.
        waitUntil("the people", () -> texts(people).equals(Arrays.asList("阿乙", "这个人过于高冷什么都没说", "阿甲", "甲的签名")));
        assertFalse(row(people, 0).findViewById(R.id.iv_type).isSelected());
        assertTrue(row(people, 1).findViewById(R.id.iv_type).isSelected()); // mutual
        waitUntil("the label count", () -> text(screen, R.id.tv_label_num).equals("1"));

        // Tapping the follow mark on row 0 unfollows b; StubServer keys follows as
        // follower>followed.
        click(row(people, 0).findViewById(R.id.iv_type));
        waitUntil("unfollowed", () -> texts(people).equals(Arrays.asList("阿甲", "甲的签名")));
        assertFalse(server().follows.contains(me + ">" + b[0]));
        // The user tab's attention count updates to 1 without reopening the tab.
        waitUntil("the tab's count", () -> text(top, R.id.tv_attention_num).equals("1"));

        // After b is removed, row 0 is a, whose page opens with a's id.
        click(row(people, 0));
        Activity page = follow(follows);
        assertTrue(page instanceof OtherUserActivity);
        assertEquals(a[0], page.getIntent().getStringExtra("userId"));

        click(follows.findViewById(R.id.ll_label));
        Activity labels = follow(follows);
        assertEquals("关注标签", text(labels.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = labels.findViewById(R.id.rv_data);
        // The followed labels list shows the label's name and its participant count.
        waitUntil("the label", () -> rv.getAdapter() != null && texts(rv).equals(Arrays.asList("墨竹" + me, "1人参与")));
        click(row(rv, 0));
        Activity details = follow(labels);
        assertTrue(details instanceof LabelDetailsActivity);
        assertEquals(tagId, details.getIntent().getStringExtra("tagId"));
        // The label screen is opened with tagType "0".
        assertEquals("0", details.getIntent().getStringExtra("tagType"));
    }

    /** Another user's page: profile, works paged, unfollow and follow, block (confirmed) and unblock. */
    @Test
    public void job5OtherUsersPageFollowsAndBlocks() throws Exception {
        String[] x = user("13913000041");
        ok(call("app/setting", x[1], "userNickname=" + enc("画友") + "&userSign=" + enc("常画竹")));
        // Eleven works by x so the works list on x's page needs a second page.
        for (int i = 0; i < 11; i++) publish(x[1], "竹" + i);
        String me = signIn("13913000042", "pw123456"), token = token();
        ok(call("app/setAttention", token, "userAttentionId=" + x[0]));
        // page() opens x's page through the following list and needs x to be the only user
        // followed.
        Activity page = page();
        // On another user's page the header row is found from the follow button instead of the
        // name.
        View top = header(page.getWindow().getDecorView(), R.id.iv_follow_type);
        ImageView follow = top.findViewById(R.id.iv_follow_type);
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("画友"));
        assertEquals("常画竹", text(top, R.id.tv_sign));
        assertEquals("1", text(top, R.id.tv_fans_num));
        assertTrue(shows(follow, R.mipmap.icon_detailpage_agree));
        RecyclerView works = page.findViewById(R.id.rv_literatrue);
        pages(works, 11, "竹10", "竹0");

        // The follow button toggles: one tap unfollows (fans 0, not-followed icon), the next
        // follows again.
        click(follow);
        waitUntil("unfollowed", () -> text(top, R.id.tv_fans_num).equals("0"));
        assertTrue(shows(follow, R.mipmap.btn_detailpage_follownor));
        assertFalse(server().follows.contains(me + ">" + x[0]));
        click(follow);
        waitUntil("followed", () -> text(top, R.id.tv_fans_num).equals("1"));
        assertTrue(shows(follow, R.mipmap.icon_detailpage_agree));

        click(page.findViewById(R.id.iv_other_more));
        assertTrue(popup(page, R.id.ll_bottom).isShown());
        TextView shield = (TextView) popup(page, R.id.tv_shield);
        assertEquals("拉黑", shield.getText().toString());
        // Blocking asks for confirmation, and the dialog's texts are checked in order.
        click(shield);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("拉黑此用户后对方将无法关注你、查看你的作品、向你发私信等。对方不会收到被拉黑的通知。", "取消", "确定"),
                texts(confirm.getWindow().getDecorView()));
        click(confirm.findViewById(R.id.tv_confirm));
        // Once blocked the button shows the unblock icon and the server records the block.
        waitUntil("blocked", () -> shows(follow, R.mipmap.btn_personal_jclh));
        assertTrue(server().blocks.contains(me + ">" + x[0]));
        // After the block the fans count reads 0 where it read 1 before.
        assertEquals("0", text(top, R.id.tv_fans_num));
        // On a blocked user the same button unblocks, going back to the not-followed icon.
        click(follow);
        waitUntil("unblocked", () -> shows(follow, R.mipmap.btn_detailpage_follownor));
        assertFalse(server().blocks.contains(me + ">" + x[0]));
    }

    /** Another user's page: report, share (platforms), the avatar zoomed. */
    @Test
    public void job5OtherUsersPageReportsSharesAndZooms() throws Exception {
        String[] x = user("13913000043");
        // The avatar is stored on StubServer, and the returned path is what the zoom screen must
        // receive.
        String icon = server().store("face.png", png());
        ok(call("app/setting", x[1], "userNickname=" + enc("画友") + "&userIcon=" + enc(icon)));
        signIn("13913000044", "pw123456");
        ok(call("app/setAttention", token(), "userAttentionId=" + x[0]));
        Activity page = page();
        View top = header(page.getWindow().getDecorView(), R.id.iv_follow_type);
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("画友"));

        click(page.findViewById(R.id.iv_other_more));
        click(popup(page, R.id.tv_report));
        Activity inform = follow(page);
        assertTrue(inform instanceof InformActivity);
        // Picks a report reason, then submits from the next screen.
        click(inform.findViewById(R.id.tv_laji));
        Activity info = follow(inform);
        click(info.findViewById(R.id.tv_right));
        waitUntil("举报成功", () -> toast().equals("举报成功"));
        JsonObject report = server().reports.get(server().reports.size() - 1);
        assertEquals(x[0], report.get("tipoffedUserId").getAsString());
        assertEquals("画友", report.get("tipoffedUserName").getAsString());
        // A report on a user carries no work id, either absent or JSON null, and no pictures.
        assertFalse(report.has("tipoffedLiteratureId") && !report.get("tipoffedLiteratureId").isJsonNull());
        assertEquals(0, report.getAsJsonArray("tipoffPicList").size());

        click(page.findViewById(R.id.iv_other_more));
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_weibo}) {
            // Resetting before each tap makes toast() return the toast of this tap only.
            ShadowToast.reset();
            click(popup(page, id));
            assertEquals("请安装客户端", toast());
        }
        // sharing to a contact: MessageRulesTest; the chat from here: MessageJobsTest

        click(top.findViewById(R.id.iv_photo));
        Activity zoom = follow(page);
        assertTrue(zoom instanceof LookZoomImageActivity);
        // The zoom screen gets a one-item list with the avatar path, opened at position 0.
        assertEquals(Arrays.asList(icon), zoom.getIntent().getSerializableExtra("imageList"));
        assertEquals(0, zoom.getIntent().getIntExtra("position", -1));
    }

    /** My page shared from the user tab: platforms need their client, the IM contact list gets my card. */
    @Test
    public void job6SharesMyPageFromTheUserTab() throws Exception {
        String me = signIn("13913000051", "pw123456");
        ok(call("app/setting", token(), "userNickname=" + enc("山水") + "&userIcon=" + enc("http://img.example/me.png")));
        Activity main = startToMain();
        View tab = userTab(main), top = header(tab);
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("山水"));
        click(tab.findViewById(R.id.iv_share));
        // After the share tap, the popup's ll_bottom section is not shown.
        assertFalse(popup(main, R.id.ll_bottom).isShown());
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_weibo}) {
            ShadowToast.reset();
            click(popup(main, id));
            assertEquals("请安装客户端", toast());
        }
        // The contact share passes type 2 and my id, nickname and avatar as the card to send.
        click(popup(main, R.id.tv_share));
        Activity share = follow(main);
        assertTrue(share instanceof ShareUserListActivity);
        assertEquals(2, share.getIntent().getIntExtra("type", 0));
        assertEquals(me, share.getIntent().getStringExtra("shareUserId"));
        assertEquals("山水", share.getIntent().getStringExtra("shareUserName"));
        assertEquals("http://img.example/me.png", share.getIntent().getStringExtra("shareIcon"));
    }

    // ---- helpers ----

    /** The page of the one user the signed-in user follows, opened from the following list. */
    static Activity page() {
        // Waits for an attention count of 1, then opens row 0 of the following list, so exactly
        // one followed user is expected.
        Activity main = startToMain();
        View top = header(userTab(main));
        waitUntil("the profile", () -> text(top, R.id.tv_attention_num).equals("1"));
        click(top.findViewById(R.id.ll_attention));
        Activity follows = follow(main);
        click(row(follows.findViewById(R.id.rv_attention_list), 0));
        return follow(follows);
    }

    /** Fills the address form, saves and goes back to the list with the result. */
    private static void address(Activity list, Activity form, String name, String phone, String where) {
        // Fills the three fields, saves, waits for the form to finish, then returns to the list
        // with the form's result.
        type(form.findViewById(R.id.et_name), name);
        type(form.findViewById(R.id.et_phone), phone);
        type(form.findViewById(R.id.et_address), where);
        click(form.findViewById(R.id.tv_right));
        waitUntil("saved", form::isFinishing);
        PublishJobsTest.back(form, list);
    }

    /** The image view shows the drawable of the resource. */
    static boolean shows(ImageView v, int res) {
        // Drawables inflated from the same resource share one ConstantState, so comparing them
        // identifies the shown resource; a view without a drawable gives false.
        return v.getDrawable() != null && v.getDrawable().getConstantState() == v.getContext().getDrawable(res).getConstantState();
    }

    /** Waits until the loading dialog that the screen shows while it waits for the server is gone. */
    static void loaded() {
        // Reads ShadowDialog.getLatestDialog(), so a dialog must have been shown by this point.
        waitUntil("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String enc(String s) throws Exception {
        // URL-encodes as UTF-8 for form bodies, since nicknames and signs here contain non-ASCII
        // characters.
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    /** Opens the user tab and returns its view. */
    static View userTab(Activity main) {
        // Taps the bottom user tab and returns the view of the TabUserFragment it shows.
        click(main.findViewById(R.id.tv_tab_user));
        return fragment(main, TabUserFragment.class).getView();
    }

    /** The tab's header (profile and list switches), which moves from list to list. */
    static View header(View tab) {
        // Finds the header from its name field, which sits inside whichever list currently holds
        // the header.
        return header(tab, R.id.tv_name);
    }

    /** The header row of a list that holds the view of the id. */
    static View header(View root, int id) {
        // Climbs the parents until the view's grandparent is a RecyclerView, so the result sits
        // one level inside the list's item view; the id must be inside a RecyclerView row.
        View v = root.findViewById(id);
        while (!(v.getParent().getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first page (ten, newest first), then the rest once the list is scrolled to its end. */
    private static void pages(RecyclerView rv, int total, String first, String last) {
        // The first page must hold ten items and include the newest entry. Scrolling to the last
        // position then loads the next page until the total is reached; for a total of 11, ten and
        // then one.
        waitUntil("the first page", () -> data(rv).size() == 10 && texts(rv).contains(first));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("the second page", () -> data(rv).size() == total);
        // A second scroll binds the newly added last row so its text can be read.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("the last row", () -> texts(rv).contains(last));
    }
}
