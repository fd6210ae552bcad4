/*
 * Keeps one in-memory cart of Goods lines for the app and mirrors each add, decrement and removal
 * to the server for the logged-in member. The single instance is created on the first getInstance
 * call, and construction fetches the member's saved cart asynchronously, merging it into goodsList
 * when the response arrives. Mutating methods change the local list first and call the remote API
 * only when something changed; with no member logged in, only the local list changes. Per-line
 * selection flags and group ids drive checkGroup and getGoodsGroupId, and deleteGoodsForSubmit
 * removes the lines named in a JSON string.
 */
package com.eldatro.model;

import com.eldatro.api.CartApi;
import com.eldatro.main.OBDApplication;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.GoodsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例模式-购物车
 */
public class ShoppingCart {
	/**
	 * Lazily created singleton; construction starts a remote fetch whose results are merged into
	 * goodsList later.
	 */
	private static ShoppingCart instance = null;
	/**
	 * Overwritten with the login member on each remote call, so it holds whoever was logged in at
	 * the last sync attempt.
	 */
	private Members member = null;
	private int numbers = 0;
	/**
	 * Package-visible and replaceable through setGoodsList; getGoodsList also reassigns it to the
	 * normalized result.
	 */
	List<Goods> goodsList = new ArrayList<Goods>();

	/** 私有构造函数，单例模式 */
	private ShoppingCart() {
		// The remote fetch runs only here, so a cart created while no member is logged in never
		// loads server items.
		getCartGoodsListRemote();
	}

	/**
	 * 获取购物车商品总数
	 */
	public int getNumbers() {
		// Counts lines, not quantities: two lines with quantities 3 and 1 give 2.
		return goodsList != null ? goodsList.size() : 0;
	}

	/**
	 * 获取单例模式实例
	 */
	public synchronized static ShoppingCart getInstance() {
		// Synchronized, so concurrent first calls construct only one cart and start only one
		// fetch.
		if (ShoppingCart.instance == null)
			ShoppingCart.instance = new ShoppingCart();
		return ShoppingCart.instance;
	}

	public List<Goods> getGoodsList() {
		// The normalized list replaces the stored one, so later cart operations work on it.
		goodsList = GoodsUtils.normalize(goodsList);
		// 每组第一个商品标记为显示分组头
		int group = 0;
		// group starts at 0, so a line with groupId 0 is never marked; groupIds 1, 1, 2, 1 mark
		// indexes 0, 2 and 3, because each change of groupId starts a new header.
		for (int i = 0; i < goodsList.size(); i++) {
			if (group != goodsList.get(i).getGroupId()) {
				goodsList.get(i).setShow(1);
				group = goodsList.get(i).getGroupId();
			}
		}
		return goodsList;
	}

	public void setGoodsList(List<Goods> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * 添加商品
	 */
	public boolean addToCart(Goods goods) {
		boolean ret = false;
		if (goods != null) {
			boolean found = false;
			// Matching is by goodsId only; an existing line gains one unit, and the passed object
			// is not stored.
			for (int i = 0; i < goodsList.size(); i++) {
				Goods existGoods = goodsList.get(i);
				if (goods.getGoodsId() == existGoods.getGoodsId()) {
					found = true;
					goodsList.get(i).setNumbers(goodsList.get(i).getNumbers() + 1);
					ret = true;
					break;
				}
			}
			if (!found) {
				// 设置商品分组与数量
				goods.setGroupId(getGroupId(goods));
				goods.setNumbers(1);
				// The caller's object itself becomes the line, so later changes to that object
				// show in the cart.
				goodsList.add(goods);
				ret = true;
			}
			// Both branches set ret, so every non-null goods is sent to the server along with its
			// sale price.
			if (ret)
				addGoodsToCartRemote(goods);
		}
		return ret;
	}

	/**
	 * 商品减一
	 */
	public boolean minusFromCart(Goods goods) {
		boolean ret = false;
		if (goods != null) {
			for (int i = 0; i < goodsList.size(); i++) {
				// A line at quantity 1 is left alone, with no decrement, no server call and false
				// returned; only removeFromCart takes a line out.
				if (goods.getGoodsId() == goodsList.get(i).getGoodsId())
					if (goodsList.get(i).getNumbers() > 1) {
						goodsList.get(i).setNumbers(goodsList.get(i).getNumbers() - 1);
						ret = true;
					}
			}
			if (ret)
				updateGoodsNumberMinus(goods);
		}
		return ret;
	}

	/**
	 * 删除商品
	 */
	public boolean removeFromCart(Goods goods) {
		boolean ret = false;
		if (goods != null) {
			for (int i = 0; i < goodsList.size(); i++) {
				if (goods.getGoodsId() == goodsList.get(i).getGoodsId()) {
					goodsList.remove(i);
					ret = true;
				}
			}
			// One delete request is sent for the goods, however many lines matched.
			if (ret)
				deleteCartGoods(goods);
		}
		return ret;
	}

	/**
	 * 清空购物车
	 */
	public void clearCart() {
		// Only the local list is emptied; no server call is made.
		goodsList.clear();
	}

	public boolean selectGoods(int goodsId, int selected) {
		boolean ret = false;
		// Only the first line with the id gets the flag; the method returns false when no line
		// matches.
		for (int i = 0; i < goodsList.size(); i++) {
			if (goodsList.get(i).getGoodsId() == goodsId) {
				goodsList.get(i).setSelected(selected);
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * 选中的商品必须恰好属于一个分组
	 */
	public boolean checkGroup() {
		// Returns true only when every selected line falls in one of groups 1, 2 or 3; no
		// selection, or a selection spread across two or three groups, gives false. Selected lines
		// with any other groupId are not counted.
		boolean ret = true;
		boolean group1 = false;
		boolean group2 = false;
		boolean group3 = false;
		for (int i = 0; i < goodsList.size(); i++) {
			if (goodsList.get(i).getSelected() == 1) {
				if (goodsList.get(i).getGroupId() == 1)
					group1 = true;
				else if (goodsList.get(i).getGroupId() == 2)
					group2 = true;
				else if (goodsList.get(i).getGroupId() == 3)
					group3 = true;
			}
		}
		if (group1 && group2 && group3) {
			ret = false;
		} else {
			// Example: selections in groups 1 and 3 give groupCount 2, so the result is false.
			int groupCount = 0;
			if (group1)
				groupCount++;
			if (group2)
				groupCount++;
			if (group3)
				groupCount++;
			if (groupCount != 1)
				ret = false;
		}
		return ret;
	}

	public int getGoodsGroupId() {
		// Returns the group of the first selected line, or 0 when nothing is selected; this is the
		// cart's single group once checkGroup has returned true.
		int ret = 0;
		for (int i = 0; i < goodsList.size(); i++) {
			if (goodsList.get(i).getSelected() == 1) {
				ret = goodsList.get(i).getGroupId();
				break;
			}
		}
		return ret;
	}

	public void deleteGoodsForSubmit(String goodsJson) {
		// Quotes are stripped so a JSON fragment like "goodsId":12 matches goodsId:12. The whole id
		// must match: id 1 does not match goodsId:12.
		goodsJson = goodsJson.replace("\"", "");
		for (int i = 0; i < goodsList.size(); i++) {
			if (goodsJson.matches("(?s).*goodsId:" + goodsList.get(i).getGoodsId() + "(?!\\d).*")) {
				goodsList.remove(i);
				// Step back so the line shifted into slot i is tested next.
				i--;
			}
		}
	}

	private void addGoodsToCartRemote(Goods goods) {
		// Login is re-read on every call; with no member logged in, the local change stands
		// without a server update.
		member = AppPreferences.getLoginMember(OBDApplication.getInstance());
		if (member != null) {
			CartApi.addGoodsToCart(member.getMemberId(), goods.getGoodsId(), goods.getSalePrice());
		}
	}

	private void updateGoodsNumberMinus(Goods goods) {
		member = AppPreferences.getLoginMember(OBDApplication.getInstance());
		if (member != null) {
			CartApi.minusGoodsNumber(member.getMemberId(), goods.getGoodsId());
		}
	}

	private void deleteCartGoods(Goods goods) {
		member = AppPreferences.getLoginMember(OBDApplication.getInstance());
		if (member != null) {
			CartApi.deleteCartGoods(member.getMemberId(), goods.getGoodsId());
		}
	}

	private void getCartGoodsListRemote() {
		member = AppPreferences.getLoginMember(OBDApplication.getInstance());
		if (member != null) {
			// The callback may run after other cart calls, so the merge below works on whatever
			// goodsList holds by then.
			CartApi.getCartGoods(member.getMemberId(), new RequestCallBack<Goods>() {
				@SuppressWarnings("unchecked")
				@Override
				public void onSuccess(Object obj) {
					List<Goods> data = (List<Goods>) obj;
					if (data != null) {
						// Merged, not replaced, so items added before the response arrives stay; a
						// goods already in the list takes the remote quantity on its own line, as a
						// repeat add does.
						for (Goods remote : data) {
							boolean found = false;
							for (Goods local : goodsList) {
								if (local.getGoodsId() == remote.getGoodsId()) {
									// Quantities are summed: a local quantity of 1 and a remote
									// quantity of 2 for the same id give 3.
									local.setNumbers(local.getNumbers() + remote.getNumbers());
									found = true;
								}
							}
							if (!found)
								goodsList.add(remote);
						}
					}
				}

				// A failed fetch leaves the cart with only its local lines.
				@Override
				public void onFailure(String str) {
				}
			});
		}
	}

	private int getGroupId(Goods goods) {
		// typeId 9 maps to group 2, typeId 8 to group 3, and anything else to group 1; checkGroup
		// recognises only these three groups.
		int ret = 1;
		if (goods.getTypeId() == 9)
			ret = 2;
		else if (goods.getTypeId() == 8)
			ret = 3;
		return ret;
	}
}
