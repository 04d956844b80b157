package com.quanovo.chejiandan.fragments.parts_mall;

/**
 * 配件商城标签: 首页, 即商城的分类 (PartsCategoryFragment)
 */
public class MallFragment extends PartsCategoryFragment {
}
