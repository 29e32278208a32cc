/*
 * Hosts the group request list, passing it the groupId extra, which may be null, and the type
 * extra, which is 0 when absent.
 */
package com.norraria.im.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norraria.im.chat.fragment.GroupApplyListFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment, so adding it again would
        // stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    GroupApplyListFragment.newInstance(getIntent().getStringExtra("groupId"), getIntent().getIntExtra("type", 0))).commit();
        }
    }
}
