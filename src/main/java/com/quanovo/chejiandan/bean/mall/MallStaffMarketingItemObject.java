/*
 * Carries one staff account record as plain mutable state. Each private field has one setter that
 * stores its argument unchanged and one getter that returns it, and no method reads any other
 * field. Nothing is computed, validated or converted, so a record holds only what was put into it.
 * A field that was never set reads back as null for strings and false for booleans. Counts, dates,
 * money and identifiers are all kept as text, which leaves parsing and formatting to the callers.
 */
package com.quanovo.chejiandan.bean.mall;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every instance
 * starts empty; each value must then come in through a setter or through direct field access by
 * reflection.
 */
public class MallStaffMarketingItemObject {
	/**
	 * The field names start with a capital letter, but JavaBeans rules decapitalize the accessor
	 * names. Tooling keyed on fields therefore sees AccountName, while tooling keyed on properties
	 * sees accountName, so keep both spellings in mind when renaming.
	 */
	private String AccountName;

	/**
	 * This is one of six boolean fields, and unlike the text fields they can never be null, so an
	 * absent value looks the same as an explicit false.
	 */
	private boolean AccountState;

	private String AccountType;

	private String AppMsgStat;

	private String Avatar;

	private String Birthday;

	private String CardID;

	private String Code;

	private String Comment;

	private String CreateShopID;

	private String CreateTime;

	private String CustomerRoleID;

	private String CustomerRoleType;

	/**
	 * This is held as text even though it names a count, so callers that compare or increment it
	 * must parse it first and decide what a null or non-numeric value means.
	 */
	private String FailAttemptCount;

	private String FailAttemptExpired;

	private String Gender;

	private String ID;

	private boolean IsBigAccount;

	private boolean IsCreator;

	private boolean IsSignApp;

	private String JoinDate;

	/**
	 * Use this name as it stands: the getter and setter carry the same spelling, so a rename must
	 * change the field, both accessors and every caller together.
	 */
	private String LastLogStringime;

	private String LostPasswordCount;

	private String LostPasswordDate;

	private String MallState;

	private String Name;

	private String OpenID;

	private String OpenIDBindTime;

	private String OperatorName;

	private String PCPostID;

	/**
	 * Both password-related fields are stored exactly as the setter receives them, and no encoding
	 * or comparison happens in this class.
	 */
	private String PasswordCipher;

	private String PasswordSale;

	private String Phone;

	private String RoleID;

	private String SourceType;

	private String ShopID;

	private String ShortSpelling;

	private String Spelling;

	private String ThemeType;

	private String TypeOfWork;

	private String UnionID;

	private boolean WorkState;

	private String Years;

	private String Salary;

	/**
	 * Its accessors are getIsSuper and setIsSuper, so JavaBeans introspection reports the property
	 * as isSuper rather than super.
	 */
	private boolean isSuper;

	private String marketingRoleID;

	/**
	 * Salary stays a String like the other numeric-looking values, so an amount such as 3500.50
	 * passes through as the same text with no rounding.
	 */
	public void setSalary(String Salary){
		this.Salary = Salary;
	}
	public String getSalary(){
		return this.Salary;
	}
	public void setIsSuper(boolean isSuper) {
		this.isSuper = isSuper;
	}
	/**
	 * The boolean getters here use a get prefix instead of is, which JavaBeans accepts for any
	 * type, so getAccountState, for example, exposes a property named accountState.
	 */
	public boolean getIsSuper() {
		return this.isSuper;
	}
	public void setSourceType(String SourceType) {
		this.SourceType = SourceType;
	}
	public String getSourceType() {
		return this.SourceType;
	}

	public void setBirthday(String Birthday) {
		this.Birthday = Birthday;
	}

	public String getBirthday() {
		return this.Birthday;
	}

	public void setGender(String Gender) {
		this.Gender = Gender;
	}

	public String getGender() {
		return this.Gender;
	}

	public void setFailAttemptExpired(String FailAttemptExpired) {
		this.FailAttemptExpired = FailAttemptExpired;
	}

	public String getFailAttemptExpired() {
		return this.FailAttemptExpired;
	}

	public void setRoleID(String RoleID) {
		this.RoleID = RoleID;
	}

	public String getRoleID() {
		return this.RoleID;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getName() {
		return this.Name;
	}

	public void setLostPasswordDate(String LostPasswordDate) {
		this.LostPasswordDate = LostPasswordDate;
	}

	public String getLostPasswordDate() {
		return this.LostPasswordDate;
	}

	public void setPhone(String Phone) {
		this.Phone = Phone;
	}

	public String getPhone() {
		return this.Phone;
	}

	public void setMarketingRoleID(String marketingRoleID) {
		this.marketingRoleID = marketingRoleID;
	}

	public String getMarketingRoleID() {
		return this.marketingRoleID;
	}

	public void setFailAttemptCount(String FailAttemptCount) {
		this.FailAttemptCount = FailAttemptCount;
	}

	public String getFailAttemptCount() {
		return this.FailAttemptCount;
	}

	public void setOpenIDBindTime(String OpenIDBindTime) {
		this.OpenIDBindTime = OpenIDBindTime;
	}

	public String getOpenIDBindTime() {
		return this.OpenIDBindTime;
	}

	/**
	 * ID is made only of capitals, so JavaBeans keeps the property name ID instead of lowercasing
	 * it, whereas getName yields name.
	 */
	public void setID(String ID) {
		this.ID = ID;
	}

	public String getID() {
		return this.ID;
	}

	public void setAppMsgStat(String AppMsgStat) {
		this.AppMsgStat = AppMsgStat;
	}

	public String getAppMsgStat() {
		return this.AppMsgStat;
	}

	public void setJoinDate(String JoinDate) {
		this.JoinDate = JoinDate;
	}

	public String getJoinDate() {
		return this.JoinDate;
	}

	public void setCustomerRoleID(String CustomerRoleID) {
		this.CustomerRoleID = CustomerRoleID;
	}

	public String getCustomerRoleID() {
		return this.CustomerRoleID;
	}

	public void setComment(String Comment) {
		this.Comment = Comment;
	}

	public String getComment() {
		return this.Comment;
	}

	public void setIsSignApp(boolean IsSignApp) {
		this.IsSignApp = IsSignApp;
	}

	public boolean getIsSignApp() {
		return this.IsSignApp;
	}

	public void setOperatorName(String OperatorName) {
		this.OperatorName = OperatorName;
	}

	public String getOperatorName() {
		return this.OperatorName;
	}

	public void setTypeOfWork(String TypeOfWork) {
		this.TypeOfWork = TypeOfWork;
	}

	public String getTypeOfWork() {
		return this.TypeOfWork;
	}

	public void setSpelling(String Spelling) {
		this.Spelling = Spelling;
	}

	public String getSpelling() {
		return this.Spelling;
	}

	public void setYears(String Years) {
		this.Years = Years;
	}

	public String getYears() {
		return this.Years;
	}

	public void setMallState(String MallState) {
		this.MallState = MallState;
	}

	public String getMallState() {
		return this.MallState;
	}

	public void setCreateShopID(String CreateShopID) {
		this.CreateShopID = CreateShopID;
	}

	public String getCreateShopID() {
		return this.CreateShopID;
	}

	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}

	public String getCreateTime() {
		return this.CreateTime;
	}

	public void setUnionID(String UnionID) {
		this.UnionID = UnionID;
	}

	public String getUnionID() {
		return this.UnionID;
	}

	public void setWorkState(boolean WorkState) {
		this.WorkState = WorkState;
	}

	public boolean getWorkState() {
		return this.WorkState;
	}

	public void setLostPasswordCount(String LostPasswordCount) {
		this.LostPasswordCount = LostPasswordCount;
	}

	public String getLostPasswordCount() {
		return this.LostPasswordCount;
	}

	public void setCardID(String CardID) {
		this.CardID = CardID;
	}

	public String getCardID() {
		return this.CardID;
	}

	public void setAccountState(boolean AccountState) {
		this.AccountState = AccountState;
	}

	public boolean getAccountState() {
		return this.AccountState;
	}

	public void setCustomerRoleType(String CustomerRoleType) {
		this.CustomerRoleType = CustomerRoleType;
	}

	public String getCustomerRoleType() {
		return this.CustomerRoleType;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getCode() {
		return this.Code;
	}

	public void setAccountType(String AccountType) {
		this.AccountType = AccountType;
	}

	public String getAccountType() {
		return this.AccountType;
	}

	public void setOpenID(String OpenID) {
		this.OpenID = OpenID;
	}

	public String getOpenID() {
		return this.OpenID;
	}

	public void setAvatar(String Avatar) {
		this.Avatar = Avatar;
	}

	public String getAvatar() {
		return this.Avatar;
	}

	public void setLastLogStringime(String LastLogStringime) {
		this.LastLogStringime = LastLogStringime;
	}

	public String getLastLogStringime() {
		return this.LastLogStringime;
	}

	public void setIsCreator(boolean IsCreator) {
		this.IsCreator = IsCreator;
	}

	public boolean getIsCreator() {
		return this.IsCreator;
	}

	public void setPasswordCipher(String PasswordCipher) {
		this.PasswordCipher = PasswordCipher;
	}

	public String getPasswordCipher() {
		return this.PasswordCipher;
	}

	public void setPasswordSale(String PasswordSale) {
		this.PasswordSale = PasswordSale;
	}

	public String getPasswordSale() {
		return this.PasswordSale;
	}

	public void setShortSpelling(String ShortSpelling) {
		this.ShortSpelling = ShortSpelling;
	}

	public String getShortSpelling() {
		return this.ShortSpelling;
	}

	public void setThemeType(String ThemeType) {
		this.ThemeType = ThemeType;
	}

	public String getThemeType() {
		return this.ThemeType;
	}

	/**
	 * The name starts with two capitals, so decapitalization leaves the property as PCPostID,
	 * whereas CardID becomes cardID; the mapped keys of these two differ in style.
	 */
	public void setPCPostID(String PCPostID) {
		this.PCPostID = PCPostID;
	}

	public String getPCPostID() {
		return this.PCPostID;
	}

	public void setIsBigAccount(boolean IsBigAccount) {
		this.IsBigAccount = IsBigAccount;
	}

	public boolean getIsBigAccount() {
		return this.IsBigAccount;
	}

	public void setShopID(String ShopID) {
		this.ShopID = ShopID;
	}

	public String getShopID() {
		return this.ShopID;
	}

	/**
	 * The setters return void rather than this, so a record must be filled by separate statements,
	 * one call per field.
	 */
	public void setAccountName(String AccountName) {
		this.AccountName = AccountName;
	}

	public String getAccountName() {
		return this.AccountName;
	}

}
