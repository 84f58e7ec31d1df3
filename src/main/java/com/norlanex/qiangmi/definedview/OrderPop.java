/*
 * Builds a full-height filter popup from an inflated layout and turns its toggle views and text
 * inputs into comma-separated code strings. Every toggle carries a Boolean tag that mirrors its
 * selected state. bindViews seeds each tag with false, separate click listener classes react to
 * taps, and the collect methods read the tags back into codes. Each collect method caches its
 * result in a field that the matching getter returns, so a getter gives null or a stale value
 * until its collector runs. hasAnySelection runs every collector and then checks the cached
 * results, while reset clears tags, selection and text.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.utils.ScreenUtils;
import com.norlanex.qiangmi.utils.StringUtils;

public class OrderPop implements PopContentInitializer {
	private Context context;
	private View rootView;

	Button resetButton, sureButton;
	private EditText nameInput;
	private TextView anyPosition, headPosition, tailPosition, headAndTail;
	private TextView singlePin, twoPin, threePin, fourPin;
	TextView aaabPattern, aabbPattern, ababPattern, abbaPattern,
			abbbPattern, allPatterns;
	private TextView letters,digits,symbols;
	TextView comOption,
			netOption, infoOption, ccOption, tvOption, orgOption,
			selectAll,cnOption;
	private TextView preRelease,preSn,deleteOption;
	private EditText lengthInput, maxLengthInput;
	TransparentPop popupWindow;
	private OrderPopClickListener clickListener;
	/**
	 * Cached outputs of the collect methods, each null until its collector first runs; the getters
	 * return these without recomputing.
	 */
	private String pinSelection, patternType, domainSuffixes,
			characterTypes, lengthValue, maxLengthValue, positionSelection,
			inputText,statusOptions;
	public static String UPDATE_ACTION = "ORDERPOPUPDATE";
	/**
	 * Both are static, so one bus and one action string are shared by every OrderPop instance.
	 */
	public static EventBus eventBus = new EventBus();

	public OrderPop(Context context) {
		init(context);
	}

	private void init(Context ctx) {
		context = ctx;
		// Inflating against a throwaway LinearLayout with attachToRoot false lets the layout's
		// root attributes resolve to layout params while rootView stays detached, so initContent
		// can add it to the popup body later.
		rootView = LayoutInflater
				.from(context)
				.inflate(R.layout.domain_order_popview,
						new LinearLayout(context), false);

		// bindViews must run before setListeners, which dereferences every bound field.
		bindViews(rootView);
		setListeners();
		// The popup spans the full width and the screen height minus the status bar; this object
		// is passed as the PopContentInitializer, whose initContent adds rootView to the body it
		// is handed.
		popupWindow = new TransparentPop(LayoutParams.MATCH_PARENT,
				ScreenUtils.getScreenHeight(context)
						- ScreenUtils.getStatusBarHeight(context), context,
				1, this);

		popupWindow.setContentBackground(R.color.half_tanslate);
		popupWindow.enableTouchDismiss(true);
	}

	/**
	 * Sets selected state and Boolean tag together on each given view, keeping the two in step;
	 * the collect methods read only the tag, so a view whose selection changed without its tag
	 * would be ignored by them.
	 */
	void setViewsSelected(boolean isSelect, View... views) {
		if (isSelect) {
			for (View view : views) {
				view.setSelected(true);
				view.setTag(true);
			}
		} else {
			for (View view : views) {
				view.setSelected(false);
				view.setTag(false);
			}
		}

	}

	private void bindViews(View root) {
		resetButton = (Button) root.findViewById(R.id.reset);
		sureButton = (Button) root.findViewById(R.id.sure);
		nameInput = (EditText) root.findViewById(R.id.edit);

		// Each toggle gets a Boolean false tag right after lookup because the collectors cast
		// getTag() to Boolean and unbox it, and an untagged view would throw a
		// NullPointerException there.
		anyPosition = (TextView) root.findViewById(R.id.renyi);
		anyPosition.setTag(false);
		headPosition = (TextView) root.findViewById(R.id.kaitou);
		headPosition.setTag(false);
		tailPosition = (TextView) root.findViewById(R.id.jiewei);
		tailPosition.setTag(false);
		headAndTail = (TextView) root.findViewById(R.id.kaitoujiewei);
		headAndTail.setTag(false);

		singlePin = (TextView) root.findViewById(R.id.danpin);
		singlePin.setTag(false);
		twoPin = (TextView) root.findViewById(R.id.twopin);
		twoPin.setTag(false);
		threePin = (TextView) root.findViewById(R.id.threepin);
		threePin.setTag(false);
		fourPin = (TextView) root.findViewById(R.id.fourpin);
		fourPin.setTag(false);

		allPatterns = (TextView) root.findViewById(R.id.xingshi_all);
		allPatterns.setTag(false);
		ababPattern = (TextView) root.findViewById(R.id.xingshi_abab);
		ababPattern.setTag(false);
		aaabPattern = (TextView) root.findViewById(R.id.xingshi_aaab);
		aaabPattern.setTag(false);
		aabbPattern = (TextView) root.findViewById(R.id.xingshi_aabb);
		aabbPattern.setTag(false);
		abbaPattern = (TextView) root.findViewById(R.id.xingshi_abba);
		abbaPattern.setTag(false);
		abbbPattern = (TextView) root.findViewById(R.id.xingshi_abbb);
		abbbPattern.setTag(false);

		letters = (TextView) root.findViewById(R.id.zimu);
		letters.setTag(false);
		digits = (TextView) root.findViewById(R.id.shuzi);
		digits.setTag(false);
		symbols = (TextView) root.findViewById(R.id.henggan);
		symbols.setTag(false);

		comOption = (TextView) root.findViewById(R.id.com);
		comOption.setTag(false);
		netOption = (TextView) root.findViewById(R.id.net);
		netOption.setTag(false);
		infoOption = (TextView) root.findViewById(R.id.info);
		infoOption.setTag(false);
		ccOption = (TextView) root.findViewById(R.id.cc);
		ccOption.setTag(false);
		cnOption = (TextView) root.findViewById(R.id.cn);
		cnOption.setTag(false);
		tvOption = (TextView) root.findViewById(R.id.tv);
		tvOption.setTag(false);
		orgOption = (TextView) root.findViewById(R.id.org);
		orgOption.setTag(false);
		
		selectAll = (TextView) root.findViewById(R.id.allselect);
		selectAll.setTag(false);
		deleteOption = (TextView)root.findViewById(R.id.delete);
		deleteOption.setTag(false);
		preRelease = (TextView)root.findViewById(R.id.pre_release);
		preRelease.setTag(false);
		preSn = (TextView)root.findViewById(R.id.pre_sn);
		preSn.setTag(false);

		lengthInput = (EditText) root.findViewById(R.id.length);
		maxLengthInput = (EditText) root.findViewById(R.id.maxlength);

	}

	private void setListeners() {
		// One shared listener handles the plain toggles and both buttons, while each pattern
		// toggle gets its own OrderPopTabClickListener and selectAll gets an
		// OrderPopSelectAllListener.
		clickListener = new OrderPopClickListener(this);
		resetButton.setOnClickListener(clickListener);
		sureButton.setOnClickListener(clickListener);

		headPosition.setOnClickListener(clickListener);
		tailPosition.setOnClickListener(clickListener);
		anyPosition.setOnClickListener(clickListener);
		headAndTail.setOnClickListener(clickListener);

		singlePin.setOnClickListener(clickListener);
		twoPin.setOnClickListener(clickListener);
		threePin.setOnClickListener(clickListener);
		fourPin.setOnClickListener(clickListener);

		aaabPattern.setOnClickListener(new OrderPopTabClickListener(this));
		aabbPattern.setOnClickListener(new OrderPopTabClickListener(this));
		ababPattern.setOnClickListener(new OrderPopTabClickListener(this));
		abbaPattern.setOnClickListener(new OrderPopTabClickListener(this));
		abbbPattern.setOnClickListener(new OrderPopTabClickListener(this));
		allPatterns.setOnClickListener(new OrderPopTabClickListener(this));

		letters.setOnClickListener(clickListener);
		digits.setOnClickListener(clickListener);
		symbols.setOnClickListener(clickListener);

		comOption.setOnClickListener(clickListener);
		netOption.setOnClickListener(clickListener);
		infoOption.setOnClickListener(clickListener);
		ccOption.setOnClickListener(clickListener);
		cnOption.setOnClickListener(clickListener);
		tvOption.setOnClickListener(clickListener);
		orgOption.setOnClickListener(clickListener);
		
		selectAll.setOnClickListener(new OrderPopSelectAllListener(this));
		
		deleteOption.setOnClickListener(clickListener);
		preRelease.setOnClickListener(clickListener);
		preSn.setOnClickListener(clickListener);
		
	}

	/**
	 * Clears every listed toggle in both selected state and tag and empties the three text inputs;
	 * the cached collector fields keep their old values until the next collect call.
	 */
	final void reset() {

		anyPosition.setSelected(false);
		anyPosition.setTag(false);
		headPosition.setSelected(false);
		headPosition.setTag(false);
		tailPosition.setSelected(false);
		tailPosition.setTag(false);
		headAndTail.setSelected(false);
		headAndTail.setTag(false);

		singlePin.setSelected(false);
		singlePin.setTag(false);
		twoPin.setSelected(false);
		twoPin.setTag(false);
		threePin.setSelected(false);
		threePin.setTag(false);
		fourPin.setSelected(false);
		fourPin.setTag(false);

		aaabPattern.setSelected(false);
		aaabPattern.setTag(false);
		aabbPattern.setSelected(false);
		aabbPattern.setTag(false);
		ababPattern.setSelected(false);
		ababPattern.setTag(false);
		abbaPattern.setSelected(false);
		abbaPattern.setTag(false);
		abbbPattern.setSelected(false);
		abbbPattern.setTag(false);
		allPatterns.setSelected(false);
		allPatterns.setTag(false);

		letters.setSelected(false);
		letters.setTag(false);
		digits.setSelected(false);
		digits.setTag(false);
		symbols.setSelected(false);
		symbols.setTag(false);

		comOption.setSelected(false);
		comOption.setTag(false);
		netOption.setSelected(false);
		netOption.setTag(false);
		infoOption.setSelected(false);
		infoOption.setTag(false);
		ccOption.setSelected(false);
		ccOption.setTag(false);
		cnOption.setSelected(false);
		cnOption.setTag(false);
		tvOption.setSelected(false);
		tvOption.setTag(false);
		orgOption.setSelected(false);
		orgOption.setTag(false);
		deleteOption.setSelected(false);
		deleteOption.setTag(false);
		preRelease.setSelected(false);
		preRelease.setTag(false);
		preSn.setSelected(false);
		preSn.setTag(false);
		
		nameInput.setText("");
		lengthInput.setText("");
		maxLengthInput.setText("");
	}

	/**
	 * Strips each supported suffix wherever it appears in the typed name, in the order listed; for
	 * example "abc.com.cn" loses ".com" and then ".cn" and becomes "abc".
	 */
	public String collectInputText() {
		inputText = nameInput.getText().toString().replace(".com", "")
				.replace(".net", "").replace(".info", "").replace(".cc", "")
				.replace(".tv", "").replace(".org", "").replace(".cn", "");
		return inputText;
	}

	public void show(View anchor) {

		// The enter animation is attached and started before showAtLocation; the y offset of one
		// status bar height pairs with the status bar height taken off the popup in init.
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.pop_in);
		popupWindow.setInAnimation(animation);
		popupWindow.playEnterAnimation();
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0,
				ScreenUtils.getStatusBarHeight(context));
	}

	@Override
	public void initContent(LinearLayout body) {
		body.addView(rootView);
	}

	/**
	 * Codes are appended in fixed order, each with a trailing comma that is cut off at the end;
	 * with the single and three toggles tagged true the builder holds "9,11," and the result is
	 * "9,11". Mixing int and string appends gives the same text.
	 */
	public String collectPinSelection() {
		StringBuilder pins = new StringBuilder();
		if ((Boolean) singlePin.getTag()) {
			pins.append(9).append(",");
		}
		if ((Boolean) twoPin.getTag()) {
			pins.append(10).append(",");
		}
		if ((Boolean) threePin.getTag()) {
			pins.append("11").append(",");
		}
		if ((Boolean) fourPin.getTag()) {
			pins.append("12").append(",");
		}
		pinSelection = pins.toString();
		// The guard keeps the trim away from an empty result, where length() - 1 would be -1 and
		// substring would throw.
		if (!StringUtils.isEmpty(pinSelection))
			pinSelection = pinSelection.substring(0, pinSelection.length() - 1);
		return pinSelection;
	}

	/**
	 * Unlike the other collectors this yields at most one code, chosen by first match: allPatterns
	 * wins with "0", then aaab "1" through abbb "5". With allPatterns and abab both tagged the
	 * result is "0", and with none it is the empty string.
	 */
	public String collectPatternType() {
		patternType = "";
		if ((Boolean) allPatterns.getTag()) {
			patternType = "0";
		} else if ((Boolean) aaabPattern.getTag()) {
			patternType = "1";

		} else if ((Boolean) aabbPattern.getTag()) {
			patternType = "2";
		} else if ((Boolean) ababPattern.getTag()) {
			patternType = "3";

		} else if ((Boolean) abbaPattern.getTag()) {
			patternType = "4";
		} else if ((Boolean) abbbPattern.getTag()) {
			patternType = "5";

		}
		return patternType;

	}

	/**
	 * Suffixes come out in the order com, net, info, cc, tv, org, cn regardless of binding order;
	 * with com and cn tagged the result is ".com,.cn".
	 */
	public String collectDomainSuffixes() {
		StringBuilder suffixs = new StringBuilder();
		if ((Boolean) comOption.getTag()) {
			suffixs.append(".com").append(",");
		}
		if ((Boolean) netOption.getTag()) {
			suffixs.append(".net").append(",");
		}
		if ((Boolean) infoOption.getTag()) {
			suffixs.append(".info").append(",");
		}
		if ((Boolean) ccOption.getTag()) {
			suffixs.append(".cc").append(",");
		}
		if ((Boolean) tvOption.getTag()) {
			suffixs.append(".tv").append(",");
		}
		if ((Boolean) orgOption.getTag()) {
			suffixs.append(".org").append(",");
		}
		if ((Boolean) cnOption.getTag()) {
			suffixs.append(".cn").append(",");
		}
		domainSuffixes = suffixs.toString();
		if (!StringUtils.isEmpty(domainSuffixes))
			domainSuffixes = domainSuffixes.substring(0,
					domainSuffixes.length() - 1);
		return domainSuffixes;

	}
	
	/**
	 * Maps the delete, pre-release and preSn toggles to "0", "1" and "2"; with delete and preSn
	 * tagged the result is "0,2", and with none it is empty.
	 */
	public String collectStatusOptions(){
		StringBuilder statuses = new StringBuilder();
		if((Boolean) deleteOption.getTag()){
			statuses.append("0").append(",");
		}
		if((Boolean)preRelease.getTag()){
			statuses.append("1").append(",");
		}
		if((Boolean)preSn.getTag()){
			statuses.append("2").append(",");
		}
		statusOptions = statuses.toString();
		if(!StringUtils.isEmpty(statusOptions)){
			statusOptions = statusOptions.substring(0, statusOptions.length()-1);
		}
		return statusOptions;
	}

	/**
	 * Letters, digits and symbols map to "1", "2" and "3"; all three tagged gives "1,2,3".
	 */
	public String collectCharacterTypes() {
		StringBuilder chars = new StringBuilder();
		if ((Boolean) letters.getTag()) {
			chars.append("1").append(",");
		}
		if ((Boolean) digits.getTag()) {
			chars.append("2").append(",");
		}
		if ((Boolean) symbols.getTag()) {
			chars.append("3").append(",");
		}
		characterTypes = chars.toString();
		if (!StringUtils.isEmpty(characterTypes))
			characterTypes = characterTypes.substring(0,
					characterTypes.length() - 1);
		return characterTypes;
	}

	/**
	 * Returns the raw text with no trimming or number check, so an empty field yields an empty
	 * string.
	 */
	public String collectLengthValue() {
		lengthValue = lengthInput.getText().toString();
		return lengthValue;
	}

	public String collectMaxLengthValue() {
		maxLengthValue = maxLengthInput.getText().toString();
		return maxLengthValue;
	}

	/**
	 * Any, head, tail and head-and-tail map to "1" through "4"; head and tail tagged gives "2,3",
	 * while the combined toggle only adds its own "4".
	 */
	public String collectPositionSelection() {
		StringBuilder positions = new StringBuilder();
		if ((Boolean) anyPosition.getTag()) {
			positions.append("1").append(",");
		}
		if ((Boolean) headPosition.getTag()) {
			positions.append("2").append(",");
		}
		if ((Boolean) tailPosition.getTag()) {
			positions.append("3").append(",");
		}
		if ((Boolean) headAndTail.getTag()) {
			positions.append("4").append(",");
		}
		positionSelection = positions.toString();
		if (!StringUtils.isEmpty(positionSelection))
			positionSelection = positionSelection.substring(0,
					positionSelection.length() - 1);
		return positionSelection;
	}

	/**
	 * Returns the value cached by the last collectPinSelection call, or null if it has never run;
	 * the other getters follow the same rule for their collectors.
	 */
	public String getPinSelection() {
		return pinSelection;
	}

	public String getPatternType() {
		return patternType;
	}

	public String getDomainSuffixes() {
		return domainSuffixes;
	}

	public String getCharacterTypes() {
		return characterTypes;
	}

	public String getLengthValue() {
		return lengthValue;
	}

	public String getMaxLengthValue() {
		return maxLengthValue;
	}

	public String getPositionSelection() {
		return positionSelection;
	}

	public String getInputText() {
		return inputText;
	}

	public String getStatusOptions() {
		return statusOptions;
	}
	/**
	 * Every collector must run first because the getters only return cached fields; the result is
	 * true when any text input is non-empty or any toggle group produced a code.
	 */
	public boolean hasAnySelection(){
		collectLengthValue();
		collectMaxLengthValue();
		collectCharacterTypes();
		collectDomainSuffixes();
		collectPinSelection();
		collectPositionSelection();
		collectInputText();
		collectStatusOptions();
		collectPatternType();
		return !StringUtils.isEmpty(getInputText()) || 
				!StringUtils.isEmpty(getCharacterTypes()) ||
				!StringUtils.isEmpty(getDomainSuffixes()) || 
				!StringUtils.isEmpty(getPinSelection()) || 
				!StringUtils.isEmpty(getPositionSelection()) || 
				!StringUtils.isEmpty(getPatternType()) || 
				!StringUtils.isEmpty(getLengthValue()) || 
				!StringUtils.isEmpty(getMaxLengthValue()) ||
				!StringUtils.isEmpty(getStatusOptions());
	}
	

}
