/*
 * Keeps one static reference to each custom block and fills all of them in a single initializer.
 * initializeEduBlocks constructs each block class with its own numeric argument and runs a chain
 * of configuration calls on the new object. It then stores the chain's result in the matching
 * field. Every field stays null until that method runs, so any code that reads them must run after
 * it, and a second call would build fresh instances and overwrite every field.
 */
package veltavel;

import veltavel.blocks.EduBlockBorder;
import veltavel.blocks.EduBlockBuildAllow;
import veltavel.blocks.EduBlockBuildDisallow;
import veltavel.blocks.EduBlockDialogMessage;
import veltavel.blocks.EduBlockFoundation;
import veltavel.blocks.EduBlockInfoSign;
import veltavel.blocks.EduBlockQuiz;
import veltavel.blocks.EduBlockSpawnMP;
import veltavel.blocks.EduBlockSteppeDirt;
import veltavel.blocks.EduBlockSteppeSand;
import veltavel.blocks.EduBlockTeleport;
import veltavel.blocks.numbers.EduBlockNumberAdd;
import veltavel.blocks.numbers.EduBlockNumberDecimalComma;
import veltavel.blocks.numbers.EduBlockNumberDecimalDot;
import veltavel.blocks.numbers.EduBlockNumberDivide;
import veltavel.blocks.numbers.EduBlockNumberEight;
import veltavel.blocks.numbers.EduBlockNumberEquals;
import veltavel.blocks.numbers.EduBlockNumberFive;
import veltavel.blocks.numbers.EduBlockNumberFour;
import veltavel.blocks.numbers.EduBlockNumberLessThan;
import veltavel.blocks.numbers.EduBlockNumberMultiply;
import veltavel.blocks.numbers.EduBlockNumberNine;
import veltavel.blocks.numbers.EduBlockNumberOne;
import veltavel.blocks.numbers.EduBlockNumberOver;
import veltavel.blocks.numbers.EduBlockNumberPi;
import veltavel.blocks.numbers.EduBlockNumberSeven;
import veltavel.blocks.numbers.EduBlockNumberSix;
import veltavel.blocks.numbers.EduBlockNumberSubtract;
import veltavel.blocks.numbers.EduBlockNumberThree;
import veltavel.blocks.numbers.EduBlockNumberTwo;
import veltavel.blocks.numbers.EduBlockNumberZero;

import unnamed.aqz;
import unnamed.ww;

public class Blocks {
	
	/**
	 * The eight blocks from here through blockTeleport share one configuration chain in
	 * initializeEduBlocks and differ only in class, numeric argument and name string.
	 */
	public static aqz blockBuildDisallow;
	public static aqz blockBuildAllow;
	public static aqz blockDialogMessage;
	public static aqz blockInfoSign;
	public static aqz blockBorder;
	public static aqz blockSpawnMP;
	public static aqz blockFoundation;
	public static aqz blockTeleport;
	/**
	 * The two steppe blocks use a different chain from the fields above, with c(0.4F) and ww.b in
	 * place of r(), b(6000000.0F) and ww.tabEduBlock.
	 */
	public static aqz blockSteppeSand;
	public static aqz blockSteppeDirt;
	
	/**
	 * Its chain keeps r() and a(aqz.l) but has no b(...) call and no a(ww...) call.
	 */
	public static aqz blockQuiz;
	
	/**
	 * Ten digit blocks come first, then the operator and symbol blocks; each is configured only
	 * with c and d, and both calls get the same "edunumber_" name.
	 */
	public static aqz blockNumberZero;
	public static aqz blockNumberOne;
	public static aqz blockNumberTwo;
	public static aqz blockNumberThree;
	public static aqz blockNumberFour;
	public static aqz blockNumberFive;
	public static aqz blockNumberSix;
	public static aqz blockNumberSeven;
	public static aqz blockNumberEight;
	public static aqz blockNumberNine;
	public static aqz blockNumberAdd;
	public static aqz blockNumberSubtract;
	public static aqz blockNumberDivide;
	public static aqz blockNumberMultiply;
	public static aqz blockNumberEquals;
	public static aqz blockNumberOver;
	/**
	 * The field spells Lessthan with a lower-case t while its class is EduBlockNumberLessThan, so
	 * search for both forms when renaming.
	 */
	public static aqz blockNumberLessthan;
	public static aqz blockNumberDecimalDot;
	public static aqz blockNumberDecimalComma;
	public static aqz blockNumberPi;
	
	
	/**
	 * Must run before any field above is read; it has no guard, so each call replaces all
	 * thirty-one instances.
	 */
	public static void initializeEduBlocks()
	{
		// Constructor arguments run from 3720 through 3750 in field order, with no gaps or
		// repeats; give a new block an argument distinct from these. Each call in the chain must
		// return the block, since only the final result is assigned.
		blockBuildDisallow = (new EduBlockBuildDisallow(3720)).r().b(6000000.0F).a(aqz.l).c("blockBuildDisallow").a(ww.tabEduBlock).d("blockBuildDisallow");
		blockBuildAllow = (new EduBlockBuildAllow(3721)).r().b(6000000.0F).a(aqz.l).c("blockBuildAllow").a(ww.tabEduBlock).d("blockBuildAllow");
		blockDialogMessage = (new EduBlockDialogMessage(3722)).r().b(6000000.0F).a(aqz.l).c("blockDialogMessage").a(ww.tabEduBlock).d("blockDialogMessage");
		blockInfoSign = (new EduBlockInfoSign(3723)).r().b(6000000.0F).a(aqz.l).c("blockInfoSign").a(ww.tabEduBlock).d("blockInfoSign");
		blockBorder = (new EduBlockBorder(3724)).r().b(6000000.0F).a(aqz.l).c("blockBorder").a(ww.tabEduBlock).d("blockBorder");
		blockSpawnMP = (new EduBlockSpawnMP(3725)).r().b(6000000.0F).a(aqz.l).c("blockSpawnMP").a(ww.tabEduBlock).d("blockSpawnMP");
		blockFoundation = (new EduBlockFoundation(3726)).r().b(6000000.0F).a(aqz.l).c("blockFoundation").a(ww.tabEduBlock).d("blockFoundation");
		blockTeleport = (new EduBlockTeleport(3727)).r().b(6000000.0F).a(aqz.l).c("blockTeleport").a(ww.tabEduBlock).d("blockTeleport");
		
		// Here c is called with a float, an overload separate from the c(String) call that
		// follows; sand gets aqz.o and dirt gets aqz.i.
		blockSteppeSand = (new EduBlockSteppeSand(3728)).c(0.4F).a(aqz.o).c("blockSteppeSand").a(ww.b).d("blockSteppeSand");
		blockSteppeDirt = (new EduBlockSteppeDirt(3729)).c(0.4F).a(aqz.i).c("blockSteppeDirt").a(ww.b).d("blockSteppeDirt");
		
		
		blockQuiz = (new EduBlockQuiz(3730)).r().a(aqz.l).c("blockQuiz").d("blockQuiz");
		
		
		// Digit n uses argument 3731 + n and the name "edunumber_n", e.g. seven is 3738 and
		// "edunumber_7".
		blockNumberZero = (new EduBlockNumberZero(3731)).c("edunumber_0").d("edunumber_0");
		blockNumberOne = (new EduBlockNumberOne(3732)).c("edunumber_1").d("edunumber_1");
		blockNumberTwo =  (new EduBlockNumberTwo(3733)).c("edunumber_2").d("edunumber_2");
		blockNumberThree =  (new EduBlockNumberThree(3734)).c("edunumber_3").d("edunumber_3");
		blockNumberFour = (new EduBlockNumberFour(3735)).c("edunumber_4").d("edunumber_4");
		blockNumberFive = (new EduBlockNumberFive(3736)).c("edunumber_5").d("edunumber_5");
		blockNumberSix = (new EduBlockNumberSix(3737)).c("edunumber_6").d("edunumber_6");
		blockNumberSeven = (new EduBlockNumberSeven(3738)).c("edunumber_7").d("edunumber_7");
		blockNumberEight = (new EduBlockNumberEight(3739)).c("edunumber_8").d("edunumber_8");
		blockNumberNine = (new EduBlockNumberNine(3740)).c("edunumber_9").d("edunumber_9");
		
		// The four arithmetic operators continue the sequence at 3741 to 3744.
		blockNumberAdd = (new EduBlockNumberAdd(3741)).c("edunumber_add").d("edunumber_add");
		blockNumberSubtract = (new EduBlockNumberSubtract(3742)).c("edunumber_subtract").d("edunumber_subtract");
		blockNumberDivide = (new EduBlockNumberDivide(3743)).c("edunumber_divide").d("edunumber_divide");
		blockNumberMultiply = (new EduBlockNumberMultiply(3744)).c("edunumber_multiply").d("edunumber_multiply");
		
		// The comparison and symbol blocks take the last arguments, 3745 to 3750, ending with
		// blockNumberPi.
		blockNumberEquals = (new EduBlockNumberEquals(3745)).c("edunumber_equals").d("edunumber_equals");
		blockNumberOver = (new EduBlockNumberOver(3746)).c("edunumber_over").d("edunumber_over");
		blockNumberLessthan = (new EduBlockNumberLessThan(3747)).c("edunumber_lessthan").d("edunumber_lessthan");
		blockNumberDecimalDot = (new EduBlockNumberDecimalDot(3748)).c("edunumber_decimaldot").d("edunumber_decimaldot");
		blockNumberDecimalComma = (new EduBlockNumberDecimalComma(3749)).c("edunumber_decimalcomma").d("edunumber_decimalcomma");
		blockNumberPi = (new EduBlockNumberPi(3750)).c("edunumber_pi").d("edunumber_pi");
		
		
	}
	
}
