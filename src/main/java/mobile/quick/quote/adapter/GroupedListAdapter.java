/*
 * Feeds an expandable list from three parallel sources. groupNames fixes the order and count of
 * groups, childMap maps each group name to a List of child strings, and groupItems supplies each
 * header's title and icon by position. Child lookups go through the group's name, but header views
 * index groupItems directly, so groupItems must have at least as many entries as groupNames, in
 * the same order. Row and header views are inflated only when the list passes no view to reuse.
 */
package mobile.quick.quote.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.LinkedHashMap;
import java.util.List;

public class GroupedListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<String> groupNames;
	/**
	 * Raw map whose values are used as Lists; getChildView casts each child to String, so the
	 * lists must hold strings.
	 */
	private LinkedHashMap childMap;
	navigation.GroupHeader groupItems[];
	
	public GroupedListAdapter(Context context, List<String> groupNames,
			LinkedHashMap childMap, navigation.GroupHeader groupItems[]) {
		this.context = context;
		this.groupNames = groupNames;
		this.childMap = childMap;
		this.groupItems = groupItems;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A group name with no entry in the map yields a null child instead of an exception.
		if (childMap.get(groupNames.get(groupPosition))==null) {
			return null;	
		}
		return ((List) childMap.get(groupNames.get(groupPosition)))
				.get(childPosition);	
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, consistent with hasStableIds returning false.
		return childPosition;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		String vehicleName = (String) getChild(groupPosition,
				childPosition);
		View v = convertView;
		if (v == null) {
			LayoutInflater viewcreate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = viewcreate.inflate(R.layout.expandable_list_item, null);
		}
		TextView contactName = (TextView) v.findViewById(R.id.textViewName);
		contactName.setText(vehicleName);
		return v;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// A group without a map entry reports zero children, so the list never asks for its
		// children.
		if (childMap.get(groupNames.get(groupPosition))!=null) {
		return ((List) childMap.get(groupNames.get(groupPosition))).size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// Indexed by position, independent of groupNames.
		navigation.GroupHeader group = groupItems[groupPosition];
		String headerTitle = group.getTitle();
		View v = convertView;
		if (v == null) {
			LayoutInflater viewcreate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = viewcreate.inflate(R.layout.list_group, null);
		}
		TextView lblListHeader = (TextView) v.findViewById(R.id.textViewName);
		ImageView imageIcon = (ImageView) v.findViewById(R.id.imageViewIcon);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);
		imageIcon.setImageResource(group.getIcon());
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
