package com.peldevel.liveapplication.MyRecycView.Gift;

/**
 * One cell of the gift grid: the gift's icon, its name, the price or count label under it, and
 * whether it is the selected gift.
 */
public class Model {

    private String image;
    private String imgName;
    private String money;
    private boolean selected;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
