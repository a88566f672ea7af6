/*
 * Shows registration city models in a filterable ArrayAdapter list, each row reading code,
 * description and "Zone-" followed by the zone. getFilter creates one CityFilter on first use, and
 * that filter copies the city list at that moment. A search keeps items whose lowercased toString
 * contains the lowercased text, and publishResults replaces the adapter's contents with those
 * matches. Rows keep their TextView in a holder stored in the view tag.
 */
package mobile.quick.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;
import java.util.List;

import mobile.quick.quote.model.RegCityModel;

public class RegCityAdapter extends ArrayAdapter<RegCityModel>{

	Context context;
	/**
	 * The same list handed to the superclass, so clear() and add() on the adapter change it too;
	 * getView reads rows from it.
	 */
	List<RegCityModel> cities;
	private CityFilter filter;
	LayoutInflater inflater;
	
	public RegCityAdapter(Context context, int textViewResourceId,
			List<RegCityModel> objects) {
		super(context, textViewResourceId, objects);
		 this.context = context;
		 this.cities = objects;
		 this.inflater = LayoutInflater.from(context);
	}
	
	 private class CityViewHolder {
		 TextView codeView;
	    }

	 @Override
	 public Filter getFilter() {
	  if (filter == null) {
	   // Created once; later calls return the same filter and its original copy of the cities.
	   filter = new CityFilter(cities);
	  }
	  return filter;
	 }
	 @Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	    	CityViewHolder holder;
			
	        if (convertView == null) {
	        	
	            holder = new CityViewHolder();
	            convertView= inflater.inflate(R.layout.reg_city_row_view, null);
	            holder.codeView = (TextView) convertView.findViewById(R.id.txt_code);
	            convertView.setTag(holder);
	            
	        }
	        else {
	        	holder = (CityViewHolder) convertView.getTag();
	        }
	        
	        holder.codeView.setText(cities.get(position).getCityCode() + " "+cities.get(position).getCityDesc() + " Zone-"+cities.get(position).getCityZone());
	 
	        convertView.setTag(holder);
	 
	        return convertView;
	    }
	
	  private class CityFilter <T extends Object> extends Filter{

		  /**
		   * A separate copy, so the full set survives after publishResults clears the adapter's
		   * shared list.
		   */
		  private ArrayList<T> items = new ArrayList<T>();    
	       
	      public CityFilter(List<T> list) {             
	          synchronized (this) {    
	              items.addAll(list);  
	          }   
	      }
	      
	      @Override
			protected FilterResults performFiltering(CharSequence constraint) {
				final String prefix = constraint.toString().toLowerCase();
				FilterResults results = new FilterResults();
				if (prefix != null && prefix.length() > 0) {
					final ArrayList<T> _new = new ArrayList<T>();
					for (final T value : items) {
						final String valueText = value.toString().toLowerCase();

						// A substring match, not a prefix match: typing "ab" keeps any item whose
						// lowercased text contains "ab" anywhere.
						if (valueText.contains(prefix)) {
							_new.add(value);
						}
					}
					results.values = _new;
					results.count = _new.size();
				} else {
					// Empty text restores the full copy taken when the filter was created.
					synchronized (this) {
						results.values = items;
						results.count = items.size();
					}
				}
				return results;
			}
	       
		 @SuppressWarnings("unchecked")
		 @Override
	        protected void publishResults(CharSequence constraint,
	                FilterResults results) {
	        	// The cast holds because the items were copied from the adapter's RegCityModel
	        	// list.
	        	ArrayList<RegCityModel> result = (ArrayList<RegCityModel>) results.values;
	        	notifyDataSetChanged();
	        	// Clears the shared list, then appends each match; three matches leave the adapter
	        	// with three rows.
	        	clear();
	        	for (int i = 0, l = result.size(); i < l; i++)
	        		add(result.get(i));
	        	notifyDataSetInvalidated();
	        }
      
	   }
	  
}
