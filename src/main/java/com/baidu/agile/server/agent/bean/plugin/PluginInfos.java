/*
 * Serializable holder for a list of agent plugin info entries, kept in a single data field.
 */
package com.baidu.agile.server.agent.bean.plugin;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
* agent插件信息
*/
public class PluginInfos implements Serializable {
	
	private static final long serialVersionUID = 8995190571868746311L;
	
	/**
	 * Starts as an empty LinkedList, so the no-argument constructor leaves data non-null. The
	 * other constructor and setData store the given list reference, which may be null.
	 */
	private List<PluginInfo> data=new LinkedList<PluginInfo>();

	public PluginInfos(){
		
	}
	
	public PluginInfos(List<PluginInfo> data){
		this.data = data;
	}
	
	public List<PluginInfo> getData() {
		return data;
	}

	public void setData(List<PluginInfo> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PluginInfos{");
		sb.append("data=").append(data);
		sb.append('}');
		return sb.toString();
	}

}
